/*
 * IOException subtype with no message or fields of its own.
 */
package com.renbevan.gpc.droid.util.encode;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
