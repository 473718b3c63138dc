/*
 * Serializable holder of a single balance value, read through getAmount, its only accessor.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;

/** The user's balance ("amount_info"): the reward money not yet withdrawn. */
public class UserAmountModel implements Serializable {

    private double amount;

    public double getAmount() {
        return amount;
    }
}
