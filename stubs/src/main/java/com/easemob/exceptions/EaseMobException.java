// Stand-in for the Easemob chat SDK's com.easemob.exceptions.EaseMobException: a missing message attribute, or a
// contact call made while nobody is logged in.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    public EaseMobException(String message) {
        super(message);
    }
}
