/*
 * Checked exception that carries only a message, with no cause attached.
 */
package com.syrorex.regional.trustpay.security;

public class TrustpaySecurityException extends Exception {
    public TrustpaySecurityException(String message) {
        super(message);
    }
}
