/*
 * Declares the app's activity, inheriting all behaviour from Capacitor's BridgeActivity unchanged.
 */
package com.zenbeto.monierave;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
