package com.renbevan.gpc.droid.bean;

/**
 * Named only in a signature so far; no caller reads a member yet.
 */
public class GroupInfo {
}
