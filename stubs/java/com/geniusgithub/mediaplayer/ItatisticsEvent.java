// Stand-in for the DLNA media-player sample's com.geniusgithub.mediaplayer.ItatisticsEvent, an
// interface the application class declares and that asks for no methods of it.
package com.geniusgithub.mediaplayer;

public interface ItatisticsEvent {
}
