package com.obtebex.cuae.ui.plugin.locations;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;

import java.util.List;

@SuppressWarnings({"all"})
public final class ImmutableLocationsFilter extends LocationsFilter {
  private final int radius;
  private final boolean surchargeFreeOnly;
  private final boolean favoritesOnly;
  private final String creditUnion;
  private final String creditUnionName;

  private ImmutableLocationsFilter(
      int radius, 
      boolean surchargeFreeOnly, 
      boolean favoritesOnly, 
      String creditUnion, 
      String creditUnionName) {
    this.radius = radius;
    this.surchargeFreeOnly = surchargeFreeOnly;
    this.favoritesOnly = favoritesOnly;
    this.creditUnion = creditUnion;
    this.creditUnionName = creditUnionName;
  }

  @Override
  public int radius() {
    return radius;
  }

  @Override
  public boolean surchargeFreeOnly() {
    return surchargeFreeOnly;
  }

  @Override
  public boolean favoritesOnly() {
    return favoritesOnly;
  }

  @Override
  public String creditUnion() {
    return creditUnion;
  }

  @Override
  public String creditUnionName() {
    return creditUnionName;
  }

  

  /**
   * Copy the current immutable object by setting a value for the {@link LocationsFilter#radius() radius} attribute.
   * A value equality check is used to prevent copying of similar value.
   * @param value A new value for radius
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationsFilter withRadius(int value) {
    // An unchanged value returns this same instance rather than an equal copy, so callers cannot
    // rely on getting a new object.
    if (this.radius == value) return this;
    return new ImmutableLocationsFilter(value, this.surchargeFreeOnly, this.favoritesOnly, this.creditUnion, this.creditUnionName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationsFilter#surchargeFreeOnly() surchargeFreeOnly} attribute.
   * A value equality check is used to prevent copying of similar value.
   * @param value A new value for surchargeFreeOnly
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationsFilter withSurchargeFreeOnly(boolean value) {
    if (this.surchargeFreeOnly == value) return this;
    return new ImmutableLocationsFilter(this.radius, value, this.favoritesOnly, this.creditUnion, this.creditUnionName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationsFilter#favoritesOnly() favoritesOnly} attribute.
   * A value equality check is used to prevent copying of similar value.
   * @param value A new value for favoritesOnly
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationsFilter withFavoritesOnly(boolean value) {
    if (this.favoritesOnly == value) return this;
    return new ImmutableLocationsFilter(this.radius, this.surchargeFreeOnly, value, this.creditUnion, this.creditUnionName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationsFilter#creditUnion() creditUnion} attribute.
   * A value equality check is used to prevent copying of similar value.
   * @param value A new value for creditUnion
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationsFilter withCreditUnion(String value) {
    // The comparison runs before the null check. A null value compares unequal and then makes
    // checkNotNull throw NullPointerException.
    if (this.creditUnion.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "creditUnion");
    return new ImmutableLocationsFilter(this.radius, this.surchargeFreeOnly, this.favoritesOnly, newValue, this.creditUnionName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationsFilter#creditUnionName() creditUnionName} attribute.
   * A value equality check is used to prevent copying of similar value.
   * @param value A new value for creditUnionName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationsFilter withCreditUnionName(String value) {
    // The comparison runs before the null check. A null value compares unequal and then makes
    // checkNotNull throw NullPointerException.
    if (this.creditUnionName.equals(value)) return this;
    String newValue = Preconditions.checkNotNull(value, "creditUnionName");
    return new ImmutableLocationsFilter(this.radius, this.surchargeFreeOnly, this.favoritesOnly, this.creditUnion, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLocationsFilter} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Only ImmutableLocationsFilter instances can be equal. Another LocationsFilter implementation
    // with the same values is not.
    return another instanceof ImmutableLocationsFilter
        && equalTo((ImmutableLocationsFilter) another);
  }

  // Safe to call equals on the strings directly because neither field can be null.
  private boolean equalTo(ImmutableLocationsFilter another) {
    return radius == another.radius
        && surchargeFreeOnly == another.surchargeFreeOnly
        && favoritesOnly == another.favoritesOnly
        && creditUnion.equals(another.creditUnion)
        && creditUnionName.equals(another.creditUnionName);
  }

  /**
   * Computes a hash code from attributes: {@code radius}, {@code surchargeFreeOnly}, {@code favoritesOnly}, {@code creditUnion}, {@code creditUnionName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + value in int arithmetic, and overflow wraps silently. For
    // example, radius 5 gives 5381 * 33 + 5 = 177578 after the first step.
    int h = 5381;
    h += (h << 5) + radius;
    // Guava hashes true as 1231 and false as 1237, the same as Boolean.hashCode.
    h += (h << 5) + Booleans.hashCode(surchargeFreeOnly);
    h += (h << 5) + Booleans.hashCode(favoritesOnly);
    h += (h << 5) + creditUnion.hashCode();
    h += (h << 5) + creditUnionName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LocationsFilter} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LocationsFilter")
        .omitNullValues()
        .add("radius", radius)
        .add("surchargeFreeOnly", surchargeFreeOnly)
        .add("favoritesOnly", favoritesOnly)
        .add("creditUnion", creditUnion)
        .add("creditUnionName", creditUnionName)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link LocationsFilter} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LocationsFilter instance
   */
  public static ImmutableLocationsFilter copyOf(LocationsFilter instance) {
    // Already-immutable input is returned as is, with no copy. Null input falls through to from(),
    // which throws NullPointerException.
    if (instance instanceof ImmutableLocationsFilter) {
      return (ImmutableLocationsFilter) instance;
    }
    return ImmutableLocationsFilter.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLocationsFilter ImmutableLocationsFilter}.
   * @return A new ImmutableLocationsFilter builder
   */
  public static ImmutableLocationsFilter.Builder builder() {
    return new ImmutableLocationsFilter.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLocationsFilter ImmutableLocationsFilter}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. 0x1f has all five set, meaning nothing has been assigned
     * yet.
     */
    private static final long INIT_BIT_RADIUS = 0x1L;
    private static final long INIT_BIT_SURCHARGE_FREE_ONLY = 0x2L;
    private static final long INIT_BIT_FAVORITES_ONLY = 0x4L;
    private static final long INIT_BIT_CREDIT_UNION = 0x8L;
    private static final long INIT_BIT_CREDIT_UNION_NAME = 0x10L;
    private long initBits = 0x1f;

    private int radius;
    private boolean surchargeFreeOnly;
    private boolean favoritesOnly;
    private String creditUnion;
    private String creditUnionName;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LocationsFilter} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return A modified {@code Builder} object
     */
    public final Builder from(LocationsFilter instance) {
      // Goes through the setters so each copied attribute clears its bit. A null creditUnion or
      // creditUnionName from the source throws here.
      Preconditions.checkNotNull(instance, "instance");
      radius(instance.radius());
      surchargeFreeOnly(instance.surchargeFreeOnly());
      favoritesOnly(instance.favoritesOnly());
      creditUnion(instance.creditUnion());
      creditUnionName(instance.creditUnionName());
      return this;
    }

    /**
     * Initializes the value for the {@link LocationsFilter#radius() radius} attribute.
     * @param radius The value for radius 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder radius(int radius) {
      this.radius = radius;
      // Clearing an already-cleared bit has no effect, so setting an attribute twice just keeps
      // the last value.
      initBits &= ~INIT_BIT_RADIUS;
      return this;
    }

    /**
     * Initializes the value for the {@link LocationsFilter#surchargeFreeOnly() surchargeFreeOnly} attribute.
     * @param surchargeFreeOnly The value for surchargeFreeOnly 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder surchargeFreeOnly(boolean surchargeFreeOnly) {
      this.surchargeFreeOnly = surchargeFreeOnly;
      initBits &= ~INIT_BIT_SURCHARGE_FREE_ONLY;
      return this;
    }

    /**
     * Initializes the value for the {@link LocationsFilter#favoritesOnly() favoritesOnly} attribute.
     * @param favoritesOnly The value for favoritesOnly 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder favoritesOnly(boolean favoritesOnly) {
      this.favoritesOnly = favoritesOnly;
      initBits &= ~INIT_BIT_FAVORITES_ONLY;
      return this;
    }

    /**
     * Initializes the value for the {@link LocationsFilter#creditUnion() creditUnion} attribute.
     * @param creditUnion The value for creditUnion 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder creditUnion(String creditUnion) {
      this.creditUnion = Preconditions.checkNotNull(creditUnion, "creditUnion");
      initBits &= ~INIT_BIT_CREDIT_UNION;
      return this;
    }

    /**
     * Initializes the value for the {@link LocationsFilter#creditUnionName() creditUnionName} attribute.
     * @param creditUnionName The value for creditUnionName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder creditUnionName(String creditUnionName) {
      this.creditUnionName = Preconditions.checkNotNull(creditUnionName, "creditUnionName");
      initBits &= ~INIT_BIT_CREDIT_UNION_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLocationsFilter ImmutableLocationsFilter}.
     * @return An immutable instance of LocationsFilter
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLocationsFilter build() {
      // Every attribute is required, even the int and booleans whose field defaults would
      // otherwise pass silently.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLocationsFilter(radius, surchargeFreeOnly, favoritesOnly, creditUnion, creditUnionName);
    }

    /**
     * Lists the attributes whose bits are still set. For example, setting only radius and
     * creditUnion leaves 0x16, which reports surchargeFreeOnly, favoritesOnly and creditUnionName.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_RADIUS) != 0) attributes.add("radius");
      if ((initBits & INIT_BIT_SURCHARGE_FREE_ONLY) != 0) attributes.add("surchargeFreeOnly");
      if ((initBits & INIT_BIT_FAVORITES_ONLY) != 0) attributes.add("favoritesOnly");
      if ((initBits & INIT_BIT_CREDIT_UNION) != 0) attributes.add("creditUnion");
      if ((initBits & INIT_BIT_CREDIT_UNION_NAME) != 0) attributes.add("creditUnionName");
      return "Cannot build LocationsFilter, some of required attributes are not set " + attributes;
    }
  }
}
