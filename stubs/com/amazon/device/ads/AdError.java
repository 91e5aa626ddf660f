// Stand-in for the Amazon ads SDK, which no registry here serves; there is no ad server.
package com.amazon.device.ads;

public class AdError {
}
