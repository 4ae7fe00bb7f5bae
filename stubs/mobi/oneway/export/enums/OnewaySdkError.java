// Stand-in for the OneWay ad SDK, an ad service that is not rebuilt here (see README).
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    LOAD_ERROR
}
