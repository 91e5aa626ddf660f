// Stand-in for the Amazon ads SDK, which no registry here serves; there is no ad server.
package com.amazon.device.ads;

/** An ad that a listener is told about. */
public interface Ad {
}
