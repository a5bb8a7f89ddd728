/*
 * Declares a main entry point whose body runs no statements.
 */
package vc.cn.test;

public class testArrayPost {
    public static void main(String[] args) {
    }
}
