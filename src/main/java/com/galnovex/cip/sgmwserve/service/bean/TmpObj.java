/*
 * Declares an empty class with no fields or methods.
 */
package com.galnovex.cip.sgmwserve.service.bean;

public class TmpObj {
}
