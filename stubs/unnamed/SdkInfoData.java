/* Stand-in for a renamed SDK-info log value: the language option it reports. */
package unnamed;

public final class SdkInfoData {
    public final Integer languageOption;

    public SdkInfoData(Integer languageOption) {
        this.languageOption = languageOption;
    }
}
