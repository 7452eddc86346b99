package com.obsario.program;

/**
 * A simple immutable data type to encapsulate the source and destination of a load operation.
 */
public class LoaderPair {
  public final Downloader source;
  public final LoadTarget target;

  protected LoaderPair(Downloader source, LoadTarget target) {
    this.source = source;
    this.target = target;
  }
}
