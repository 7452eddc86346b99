// Stand-in for the CyberLink UPnP library's org.cybergarage.upnp.ControlPoint (a DLNA control point).
// The app only keeps a reference to one; no device search runs here.
package org.cybergarage.upnp;

public class ControlPoint {
}
