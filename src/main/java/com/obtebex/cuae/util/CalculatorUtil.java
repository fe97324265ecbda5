/*
 * Loan math on periodic rates, where the periodic rate is the annual decimal rate divided by
 * payments per year. It gives payment from principal, principal from payment and a payment count
 * from principal and payment, plus totals built from those. calculateLoanTerm builds on
 * calculateMortgageTerm, and calculateInterest finds an annual rate by scanning candidates through
 * calculatePayment. A zero rate makes the closed forms divide by zero and return NaN or infinity.
 */
package com.obtebex.cuae.util;

public class CalculatorUtil {

    public static double calculateLoanAmortizationPayment(double loanAmount, double interestAmount, int termInYears, int paymentsPerYear) {
        final double interestRate = interestAmount / paymentsPerYear;
        // Equivalent to P*r/(1-(1+r)^-n), written as P*(r + r/((1+r)^n - 1)). For example, 1000 at
        // 0.12 a year over 1 year with 12 payments gives r = 0.01 and about 88.85.
        return loanAmount * (interestRate + interestRate / (Math.pow((interestRate + 1), (termInYears * paymentsPerYear)) - 1));
    }

    public static double calculateLoanTerm(double principal, double interest, double payment, double paymentsPerYear) {
        final int numPayments = CalculatorUtil.calculateMortgageTerm(principal, interest, payment, paymentsPerYear);
        // The payment count divided by payments per year gives years. Because the count is already
        // rounded up, 13 monthly payments return about 1.083.
        return numPayments / paymentsPerYear;
    }

    public static double calculateInterest(double payment, double principal, int numberOfPayments, double paymentsPerYear) {
        double adjustedInterestRate = 0;
        double delta = (principal);

        // Scans annual rates from 0.01 to about 0.995 in 0.005 steps and keeps the one whose
        // payment is closest to the target. delta starts at the principal, so if no candidate gets
        // that close the result stays 0.
        for(double i = 0.01; i < 1.0; i+=0.005){
            final double singleIterationTest = Math.abs(calculatePayment(principal, i / paymentsPerYear, numberOfPayments) - payment);
            if(singleIterationTest < delta){
                delta = singleIterationTest;
                adjustedInterestRate = i;
            }
        }

        return adjustedInterestRate;
    }

    public static int calculateNumberOfPayments(double present, double rate, double payment) {
        // Takes the floor of log(1 + r/(present/payment - r)) / log(1 + r), so a fractional count
        // is truncated.
        final double refinement = ((present/payment) - rate) / rate;
        final double refinementPower = Math.pow(refinement, -1);
        final double fromRatePower = Math.log(refinementPower + 1);
        final double fromBaseRate = Math.log(rate + 1);

        return (int)Math.floor(fromRatePower / fromBaseRate);
    }

    public static double calculatePrincipal(double payment, double rate, double n) {
        final double base = (rate + 1);
        final double power = Math.pow(base, -n);
        // Present value of n payments, payment*(1-(1+r)^-n)/r. For example, 88.85 at r 0.01 over
        // 12 payments gives about 1000.
        return ((payment * (1 - (power))) / rate);
    }

    public static double calculatePayment(double principal, double rate, int n) {
        // Same payment formula as calculateLoanAmortizationPayment, but it takes the periodic rate
        // and the payment count directly.
        return (principal * rate) / (1 - Math.pow((rate + 1), -n));
    }

    public static double calculateMortgagePayment(double loanAmount, double interestRate, double mortgageTerm, double paymentsPerYear) {
        final double monthlyRate = interestRate / paymentsPerYear;
        // mortgageTerm is in months, so months/12 times payments per year gives the count, which
        // is truncated by the int cast. For example, 360 months at 12 a year is 360 payments;
        // calculateMortgagePrincipal rounds a fractional count up instead.
        return ((loanAmount * monthlyRate) / (1 - (Math.pow((monthlyRate + 1), -(int) ((mortgageTerm / 12) * paymentsPerYear)))));
    }

    public static double calculateMortgagePrincipal(double payment, double interestRate, double mortgageTerm, double paymentsPerYear) {
        final double monthlyRate = interestRate / paymentsPerYear;
        return ((payment * (1 - Math.pow((monthlyRate + 1), -(int) Math.ceil((mortgageTerm / 12) * paymentsPerYear)))) / monthlyRate);
    }

    public static int calculateMortgageTerm(double amount, double interest, double payment, double paymentsPerYear) {
        final double monthlyRate = interest / paymentsPerYear;
        final double number = ((amount / payment) - monthlyRate) / monthlyRate;
        // ceil counts a partial final payment as a whole one, while calculateNumberOfPayments
        // floors the same expression on a rate passed in directly.
        return (int) Math.ceil(Math.log(Math.pow(number, -1) + 1) / (Math.log(monthlyRate + 1)));
    }

    public static double calculateTotalPaid(double payment, double numberOfPayments) {
        return payment * numberOfPayments;
    }

    /**
     * Interest is what was paid beyond the principal. For example, 12 payments of 88.85 total
     * 1066.20, which minus 1000 leaves 66.20.
     */
    public static double calculateTotalInterest(double totalPaid, double principal) {
        return totalPaid - principal;
    }

}
