/*
 * Empty final class; it declares no members.
 */
package ipc.android.sdk.netsdk;

public final class Manifest {}
