package com.obtebex.cuae.model.cachet;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Immutable implementation of {@link Transaction}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutableTransaction.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableTransaction
        extends Transaction {
    // Assigned only in the constructor. Through Builder or the with* methods, the ten fields from
    // transactionId to summaryStatus are never null; detailedStatus and memo may be null.
    private final Long transactionId;
    private final String checkNumber;
    private final String accountNickname;
    private final String submittedDate;
    private final String modifiedDate;
    private final Long enteredAmount;
    private final Long approvedAmount;
    private final Long recognizedAmount;
    private final Long transactionFee;
    private final String summaryStatus;
    private final String detailedStatus;
    private final String memo;

    // Private and unchecked. Every caller either null-checks required values first or passes on
    // values that were already checked.
    private ImmutableTransaction(
            Long transactionId,
            String checkNumber,
            String accountNickname,
            String submittedDate,
            String modifiedDate,
            Long enteredAmount,
            Long approvedAmount,
            Long recognizedAmount,
            Long transactionFee,
            String summaryStatus,
            String detailedStatus,
            String memo) {
        this.transactionId = transactionId;
        this.checkNumber = checkNumber;
        this.accountNickname = accountNickname;
        this.submittedDate = submittedDate;
        this.modifiedDate = modifiedDate;
        this.enteredAmount = enteredAmount;
        this.approvedAmount = approvedAmount;
        this.recognizedAmount = recognizedAmount;
        this.transactionFee = transactionFee;
        this.summaryStatus = summaryStatus;
        this.detailedStatus = detailedStatus;
        this.memo = memo;
    }

    /**
     * @return The value of the {@code transactionId} attribute
     */
    @Override
    public Long transactionId() {
        return transactionId;
    }

    /**
     * @return The value of the {@code checkNumber} attribute
     */
    @Override
    public String checkNumber() {
        return checkNumber;
    }

    /**
     * @return The value of the {@code accountNickname} attribute
     */
    @Override
    public String accountNickname() {
        return accountNickname;
    }

    /**
     * @return The value of the {@code submittedDate} attribute
     */
    @Override
    public String submittedDate() {
        return submittedDate;
    }

    /**
     * @return The value of the {@code modifiedDate} attribute
     */
    @Override
    public String modifiedDate() {
        return modifiedDate;
    }

    /**
     * @return The value of the {@code enteredAmount} attribute
     */
    @Override
    public Long enteredAmount() {
        return enteredAmount;
    }

    /**
     * @return The value of the {@code approvedAmount} attribute
     */
    @Override
    public Long approvedAmount() {
        return approvedAmount;
    }

    /**
     * @return The value of the {@code recognizedAmount} attribute
     */
    @Override
    public Long recognizedAmount() {
        return recognizedAmount;
    }

    /**
     * @return The value of the {@code transactionFee} attribute
     */
    @Override
    public Long transactionFee() {
        return transactionFee;
    }

    /**
     * @return The value of the {@code summaryStatus} attribute
     */
    @Override
    public String summaryStatus() {
        return summaryStatus;
    }

    /**
     * @return The value of the {@code detailedStatus} attribute
     */
    @Override
    public String detailedStatus() {
        return detailedStatus;
    }

    /**
     * @return The value of the {@code memo} attribute
     */
    @Override
    public String memo() {
        return memo;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#transactionId() transactionId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for transactionId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withTransactionId(Long value) {
        // this.transactionId is non-null, so a null argument fails this test and reaches
        // checkNotNull. That throws NullPointerException rather than storing null.
        if (this.transactionId.equals(value)) {
            return this;
        }

        Long newValue = Preconditions.checkNotNull(value, "transactionId");

        // Only transactionId changes. The other fields are shared by reference, which works
        // because Strings and Longs are immutable.
        return new ImmutableTransaction(newValue,
                this.checkNumber,
                this.accountNickname,
                this.submittedDate,
                this.modifiedDate,
                this.enteredAmount,
                this.approvedAmount,
                this.recognizedAmount,
                this.transactionFee,
                this.summaryStatus,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#checkNumber() checkNumber} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for checkNumber
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withCheckNumber(String value) {
        // Same order as withTransactionId: the equality test runs first, then a null argument
        // throws NullPointerException.
        if (this.checkNumber.equals(value)) {
            return this;
        }

        String newValue = Preconditions.checkNotNull(value, "checkNumber");

        return new ImmutableTransaction(this.transactionId,
                newValue,
                this.accountNickname,
                this.submittedDate,
                this.modifiedDate,
                this.enteredAmount,
                this.approvedAmount,
                this.recognizedAmount,
                this.transactionFee,
                this.summaryStatus,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#accountNickname() accountNickname} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for accountNickname
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withAccountNickname(String value) {
        // Null is rejected after the equality test, as for every required attribute.
        if (this.accountNickname.equals(value)) {
            return this;
        }

        String newValue = Preconditions.checkNotNull(value, "accountNickname");

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                newValue,
                this.submittedDate,
                this.modifiedDate,
                this.enteredAmount,
                this.approvedAmount,
                this.recognizedAmount,
                this.transactionFee,
                this.summaryStatus,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#submittedDate() submittedDate} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for submittedDate
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withSubmittedDate(String value) {
        // The date is kept as an opaque string. Two strings for the same moment in different
        // spellings count as a change.
        if (this.submittedDate.equals(value)) {
            return this;
        }

        String newValue = Preconditions.checkNotNull(value, "submittedDate");

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                this.accountNickname,
                newValue,
                this.modifiedDate,
                this.enteredAmount,
                this.approvedAmount,
                this.recognizedAmount,
                this.transactionFee,
                this.summaryStatus,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#modifiedDate() modifiedDate} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for modifiedDate
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withModifiedDate(String value) {
        // Same rule as withSubmittedDate: this compares text, not time.
        if (this.modifiedDate.equals(value)) {
            return this;
        }

        String newValue = Preconditions.checkNotNull(value, "modifiedDate");

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                this.accountNickname,
                this.submittedDate,
                newValue,
                this.enteredAmount,
                this.approvedAmount,
                this.recognizedAmount,
                this.transactionFee,
                this.summaryStatus,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#enteredAmount() enteredAmount} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for enteredAmount
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withEnteredAmount(Long value) {
        // Long.equals compares values. A distinct Long object holding the same number therefore
        // returns this unchanged.
        if (this.enteredAmount.equals(value)) {
            return this;
        }

        Long newValue = Preconditions.checkNotNull(value, "enteredAmount");

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                this.accountNickname,
                this.submittedDate,
                this.modifiedDate,
                newValue,
                this.approvedAmount,
                this.recognizedAmount,
                this.transactionFee,
                this.summaryStatus,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#approvedAmount() approvedAmount} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for approvedAmount
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withApprovedAmount(Long value) {
        // Amount in cents. Same equality-then-null-check order as withEnteredAmount.
        if (this.approvedAmount.equals(value)) {
            return this;
        }

        Long newValue = Preconditions.checkNotNull(value, "approvedAmount");

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                this.accountNickname,
                this.submittedDate,
                this.modifiedDate,
                this.enteredAmount,
                newValue,
                this.recognizedAmount,
                this.transactionFee,
                this.summaryStatus,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#recognizedAmount() recognizedAmount} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for recognizedAmount
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withRecognizedAmount(Long value) {
        // Amount in cents. Null throws NullPointerException, and an equal value returns this.
        if (this.recognizedAmount.equals(value)) {
            return this;
        }

        Long newValue = Preconditions.checkNotNull(value, "recognizedAmount");

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                this.accountNickname,
                this.submittedDate,
                this.modifiedDate,
                this.enteredAmount,
                this.approvedAmount,
                newValue,
                this.transactionFee,
                this.summaryStatus,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#transactionFee() transactionFee} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for transactionFee
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withTransactionFee(Long value) {
        // Fee in cents. Zero is a valid value; only null is rejected.
        if (this.transactionFee.equals(value)) {
            return this;
        }

        Long newValue = Preconditions.checkNotNull(value, "transactionFee");

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                this.accountNickname,
                this.submittedDate,
                this.modifiedDate,
                this.enteredAmount,
                this.approvedAmount,
                this.recognizedAmount,
                newValue,
                this.summaryStatus,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#summaryStatus() summaryStatus} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for summaryStatus
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withSummaryStatus(String value) {
        // Last required attribute. After this come the optional ones, which accept null.
        if (this.summaryStatus.equals(value)) {
            return this;
        }

        String newValue = Preconditions.checkNotNull(value, "summaryStatus");

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                this.accountNickname,
                this.submittedDate,
                this.modifiedDate,
                this.enteredAmount,
                this.approvedAmount,
                this.recognizedAmount,
                this.transactionFee,
                newValue,
                this.detailedStatus,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#detailedStatus() detailedStatus} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for detailedStatus
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withDetailedStatus(String value) {
        // Optional attribute. Objects.equal tolerates null on either side, and null is stored as a
        // valid new value without any check.
        if (Objects.equal(this.detailedStatus, value)) {
            return this;
        }

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                this.accountNickname,
                this.submittedDate,
                this.modifiedDate,
                this.enteredAmount,
                this.approvedAmount,
                this.recognizedAmount,
                this.transactionFee,
                this.summaryStatus,
                value,
                this.memo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Transaction#memo() memo} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for memo
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableTransaction withMemo(String value) {
        // Same as withDetailedStatus: passing null clears the memo.
        if (Objects.equal(this.memo, value)) {
            return this;
        }

        return new ImmutableTransaction(this.transactionId,
                this.checkNumber,
                this.accountNickname,
                this.submittedDate,
                this.modifiedDate,
                this.enteredAmount,
                this.approvedAmount,
                this.recognizedAmount,
                this.transactionFee,
                this.summaryStatus,
                this.detailedStatus,
                value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableTransaction} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        // instanceof is false for null and for any other Transaction subclass. Another
        // implementation holding identical values is never equal to this one.
        return another instanceof ImmutableTransaction && equalTo((ImmutableTransaction) another);
    }

    private boolean equalTo(ImmutableTransaction another) {
        // Required fields use equals directly because they are never null here; the two optional
        // fields go through Objects.equal. An added attribute must appear both here and in
        // hashCode.
        return transactionId.equals(another.transactionId)
                && checkNumber.equals(another.checkNumber)
                && accountNickname.equals(another.accountNickname)
                && submittedDate.equals(another.submittedDate)
                && modifiedDate.equals(another.modifiedDate)
                && enteredAmount.equals(another.enteredAmount)
                && approvedAmount.equals(another.approvedAmount)
                && recognizedAmount.equals(another.recognizedAmount)
                && transactionFee.equals(another.transactionFee)
                && summaryStatus.equals(another.summaryStatus)
                && Objects.equal(detailedStatus, another.detailedStatus)
                && Objects.equal(memo, another.memo);
    }

    /**
     * Computes a hash code from attributes: {@code transactionId}, {@code checkNumber}, {@code accountNickname}, {@code submittedDate}, {@code modifiedDate}, {@code enteredAmount}, {@code approvedAmount}, {@code recognizedAmount}, {@code transactionFee}, {@code summaryStatus}, {@code detailedStatus}, {@code memo}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step computes h = 33 * h + field hash, since h << 5 is 32 * h, starting from 5381;
        // int overflow wraps silently. Example: a transactionId of 7 gives 5381 * 33 + 7 = 177580
        // after the first step.
        int h = 5381;
        h += (h << 5) + transactionId.hashCode();
        h += (h << 5) + checkNumber.hashCode();
        h += (h << 5) + accountNickname.hashCode();
        h += (h << 5) + submittedDate.hashCode();
        h += (h << 5) + modifiedDate.hashCode();
        h += (h << 5) + enteredAmount.hashCode();
        h += (h << 5) + approvedAmount.hashCode();
        h += (h << 5) + recognizedAmount.hashCode();
        h += (h << 5) + transactionFee.hashCode();
        h += (h << 5) + summaryStatus.hashCode();
        // Guava's Objects.hashCode accepts null, so an absent detailedStatus or memo still hashes.
        // It wraps the value in an array, so its contribution differs from the field's own
        // hashCode.
        h += (h << 5) + Objects.hashCode(detailedStatus);
        h += (h << 5) + Objects.hashCode(memo);
        return h;
    }

    /**
     * Prints the immutable value {@code Transaction} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // omitNullValues drops a null detailedStatus or memo from the text. Required fields always
        // appear. The label is "Transaction", not the class name.
        return MoreObjects.toStringHelper("Transaction")
                .omitNullValues()
                .add("transactionId", transactionId)
                .add("checkNumber", checkNumber)
                .add("accountNickname", accountNickname)
                .add("submittedDate", submittedDate)
                .add("modifiedDate", modifiedDate)
                .add("enteredAmount", enteredAmount)
                .add("approvedAmount", approvedAmount)
                .add("recognizedAmount", recognizedAmount)
                .add("transactionFee", transactionFee)
                .add("summaryStatus", summaryStatus)
                .add("detailedStatus", detailedStatus)
                .add("memo", memo)
                .toString();
    }

    /**
     * Creates an immutable copy of a {@link Transaction} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable Transaction instance
     */
    public static ImmutableTransaction copyOf(Transaction instance) {
        // No copy is made for an ImmutableTransaction; the same reference is returned.
        if (instance instanceof ImmutableTransaction) {
            return (ImmutableTransaction) instance;
        }
        // from() throws NullPointerException on a null required accessor value before build()
        // could report it as missing. A null instance also throws there.
        return ImmutableTransaction.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableTransaction ImmutableTransaction}.
     * <pre>
     * ImmutableTransaction.builder()
     *    .transactionId(Long) // required {@link Transaction#transactionId() transactionId}
     *    .checkNumber(String) // required {@link Transaction#checkNumber() checkNumber}
     *    .accountNickname(String) // required {@link Transaction#accountNickname() accountNickname}
     *    .submittedDate(String) // required {@link Transaction#submittedDate() submittedDate}
     *    .modifiedDate(String) // required {@link Transaction#modifiedDate() modifiedDate}
     *    .enteredAmount(Long) // required {@link Transaction#enteredAmount() enteredAmount}
     *    .approvedAmount(Long) // required {@link Transaction#approvedAmount() approvedAmount}
     *    .recognizedAmount(Long) // required {@link Transaction#recognizedAmount() recognizedAmount}
     *    .transactionFee(Long) // required {@link Transaction#transactionFee() transactionFee}
     *    .summaryStatus(String) // required {@link Transaction#summaryStatus() summaryStatus}
     *    .detailedStatus(String) // optional {@link Transaction#detailedStatus() detailedStatus}
     *    .memo(String) // optional {@link Transaction#memo() memo}
     *    .build();
     * </pre>
     *
     * @return A new ImmutableTransaction builder
     */
    public static ImmutableTransaction.Builder builder() {
        return new ImmutableTransaction.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableTransaction ImmutableTransaction}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        /**
         * One bit per required attribute. detailedStatus and memo have none because they are
         * optional.
         */
        private static final long INIT_BIT_TRANSACTION_ID = 0x1L;
        private static final long INIT_BIT_CHECK_NUMBER = 0x2L;
        private static final long INIT_BIT_ACCOUNT_NICKNAME = 0x4L;
        private static final long INIT_BIT_SUBMITTED_DATE = 0x8L;
        private static final long INIT_BIT_MODIFIED_DATE = 0x10L;
        private static final long INIT_BIT_ENTERED_AMOUNT = 0x20L;
        private static final long INIT_BIT_APPROVED_AMOUNT = 0x40L;
        private static final long INIT_BIT_RECOGNIZED_AMOUNT = 0x80L;
        private static final long INIT_BIT_TRANSACTION_FEE = 0x100L;
        private static final long INIT_BIT_SUMMARY_STATUS = 0x200L;
        /**
         * 0x3ff sets the ten low bits, one per INIT_BIT constant from 0x1 to 0x200. Each required
         * setter clears its bit, and build() demands zero. A new required attribute needs the next
         * bit, 0x400, and this mask widened to 0x7ff.
         */
        private long initBits = 0x3ffL;

        private Long transactionId;
        private String checkNumber;
        private String accountNickname;
        private String submittedDate;
        private String modifiedDate;
        private Long enteredAmount;
        private Long approvedAmount;
        private Long recognizedAmount;
        private Long transactionFee;
        private String summaryStatus;
        private String detailedStatus;
        private String memo;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code Transaction} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder from(Transaction instance) {
            // A null instance throws NullPointerException before any builder field is touched.
            Preconditions.checkNotNull(instance, "instance");
            // Required attributes are always overwritten and their bits cleared. from() alone
            // therefore satisfies build() when the source returns non-null required values.
            transactionId(instance.transactionId());
            checkNumber(instance.checkNumber());
            accountNickname(instance.accountNickname());
            submittedDate(instance.submittedDate());
            modifiedDate(instance.modifiedDate());
            enteredAmount(instance.enteredAmount());
            approvedAmount(instance.approvedAmount());
            recognizedAmount(instance.recognizedAmount());
            transactionFee(instance.transactionFee());
            summaryStatus(instance.summaryStatus());
            // Optional values are copied only when non-null. A detailedStatus already set on this
            // builder is kept if the source has none.
            String detailedStatusValue = instance.detailedStatus();
            if (detailedStatusValue != null) {
                detailedStatus(detailedStatusValue);
            }
            // Same rule as detailedStatus: a null memo from the source leaves any earlier builder
            // value in place.
            String memoValue = instance.memo();
            if (memoValue != null) {
                memo(memoValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#transactionId() transactionId} attribute.
         *
         * @param transactionId The value for transactionId
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder transactionId(Long transactionId) {
            // The null check runs before the bit is cleared. A null throws and leaves the
            // attribute counted as missing. Calling again simply overwrites the earlier value.
            this.transactionId = Preconditions.checkNotNull(transactionId, "transactionId");
            initBits &= ~INIT_BIT_TRANSACTION_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#checkNumber() checkNumber} attribute.
         *
         * @param checkNumber The value for checkNumber
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder checkNumber(String checkNumber) {
            this.checkNumber = Preconditions.checkNotNull(checkNumber, "checkNumber");
            initBits &= ~INIT_BIT_CHECK_NUMBER;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#accountNickname() accountNickname} attribute.
         *
         * @param accountNickname The value for accountNickname
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder accountNickname(String accountNickname) {
            this.accountNickname = Preconditions.checkNotNull(accountNickname, "accountNickname");
            initBits &= ~INIT_BIT_ACCOUNT_NICKNAME;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#submittedDate() submittedDate} attribute.
         *
         * @param submittedDate The value for submittedDate
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder submittedDate(String submittedDate) {
            this.submittedDate = Preconditions.checkNotNull(submittedDate, "submittedDate");
            initBits &= ~INIT_BIT_SUBMITTED_DATE;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#modifiedDate() modifiedDate} attribute.
         *
         * @param modifiedDate The value for modifiedDate
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder modifiedDate(String modifiedDate) {
            this.modifiedDate = Preconditions.checkNotNull(modifiedDate, "modifiedDate");
            initBits &= ~INIT_BIT_MODIFIED_DATE;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#enteredAmount() enteredAmount} attribute.
         *
         * @param enteredAmount The value for enteredAmount
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder enteredAmount(Long enteredAmount) {
            this.enteredAmount = Preconditions.checkNotNull(enteredAmount, "enteredAmount");
            initBits &= ~INIT_BIT_ENTERED_AMOUNT;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#approvedAmount() approvedAmount} attribute.
         *
         * @param approvedAmount The value for approvedAmount
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder approvedAmount(Long approvedAmount) {
            this.approvedAmount = Preconditions.checkNotNull(approvedAmount, "approvedAmount");
            initBits &= ~INIT_BIT_APPROVED_AMOUNT;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#recognizedAmount() recognizedAmount} attribute.
         *
         * @param recognizedAmount The value for recognizedAmount
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder recognizedAmount(Long recognizedAmount) {
            this.recognizedAmount = Preconditions.checkNotNull(recognizedAmount, "recognizedAmount");
            initBits &= ~INIT_BIT_RECOGNIZED_AMOUNT;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#transactionFee() transactionFee} attribute.
         *
         * @param transactionFee The value for transactionFee
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder transactionFee(Long transactionFee) {
            this.transactionFee = Preconditions.checkNotNull(transactionFee, "transactionFee");
            initBits &= ~INIT_BIT_TRANSACTION_FEE;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#summaryStatus() summaryStatus} attribute.
         *
         * @param summaryStatus The value for summaryStatus
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder summaryStatus(String summaryStatus) {
            this.summaryStatus = Preconditions.checkNotNull(summaryStatus, "summaryStatus");
            initBits &= ~INIT_BIT_SUMMARY_STATUS;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#detailedStatus() detailedStatus} attribute.
         *
         * @param detailedStatus The value for detailedStatus (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder detailedStatus(String detailedStatus) {
            // No init bit and no null check. Null is allowed and erases any value set before.
            this.detailedStatus = detailedStatus;
            return this;
        }

        /**
         * Initializes the value for the {@link Transaction#memo() memo} attribute.
         *
         * @param memo The value for memo (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableTransaction.Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        /**
         * Builds a new {@link ImmutableTransaction ImmutableTransaction}.
         *
         * @return An immutable instance of Transaction
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableTransaction build() {
            // A bit still set means a required setter was never called. The message names each
            // missing attribute.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            // The builder keeps its state, so calling build() again yields another instance with
            // the same values.
            return new ImmutableTransaction(transactionId,
                    checkNumber,
                    accountNickname,
                    submittedDate,
                    modifiedDate,
                    enteredAmount,
                    approvedAmount,
                    recognizedAmount,
                    transactionFee,
                    summaryStatus,
                    detailedStatus,
                    memo);
        }

        /**
         * Names come out in declaration order. For example, initBits 0x201 (transactionId and
         * summaryStatus unset) gives "[transactionId, summaryStatus]".
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = Lists.newArrayList();
            if ((initBits & INIT_BIT_TRANSACTION_ID) != 0) {
                attributes.add("transactionId");
            }
            if ((initBits & INIT_BIT_CHECK_NUMBER) != 0) {
                attributes.add("checkNumber");
            }
            if ((initBits & INIT_BIT_ACCOUNT_NICKNAME) != 0) {
                attributes.add("accountNickname");
            }
            if ((initBits & INIT_BIT_SUBMITTED_DATE) != 0) {
                attributes.add("submittedDate");
            }
            if ((initBits & INIT_BIT_MODIFIED_DATE) != 0) {
                attributes.add("modifiedDate");
            }
            if ((initBits & INIT_BIT_ENTERED_AMOUNT) != 0) {
                attributes.add("enteredAmount");
            }
            if ((initBits & INIT_BIT_APPROVED_AMOUNT) != 0) {
                attributes.add("approvedAmount");
            }
            if ((initBits & INIT_BIT_RECOGNIZED_AMOUNT) != 0) {
                attributes.add("recognizedAmount");
            }
            if ((initBits & INIT_BIT_TRANSACTION_FEE) != 0) {
                attributes.add("transactionFee");
            }
            if ((initBits & INIT_BIT_SUMMARY_STATUS) != 0) {
                attributes.add("summaryStatus");
            }
            return "Cannot build Transaction, some of required attributes are not set " + attributes;
        }
    }
}
