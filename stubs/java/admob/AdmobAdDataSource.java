// Stand-in for the AdMob plugin's ad data source (outside service: Google AdMob). No ad is ever
// loaded, so the search widget never switches to the AdMob slot because of it.
package admob;

public final class AdmobAdDataSource {
}
