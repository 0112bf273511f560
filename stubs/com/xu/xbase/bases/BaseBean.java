/*
 * Stand-in for com.xu.xbase (not served by any registry): the status and message of every reply.
 */
package com.xu.xbase.bases;

public class BaseBean {
    public int status;
    public String msg;
}
