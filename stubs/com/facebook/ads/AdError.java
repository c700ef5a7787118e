/* Stand-in for the Audience Network SDK: no network and no real ad. */
package com.facebook.ads;

/**
 * Empty here; the SDK's AdError carries a code and message.
 */
public class AdError {
}
