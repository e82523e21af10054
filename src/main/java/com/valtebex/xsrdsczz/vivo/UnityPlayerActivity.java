/*
 * Inherits all its behaviour from UnityPlayerNativeActivity and adds nothing of its own.
 */
package com.valtebex.xsrdsczz.vivo;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
