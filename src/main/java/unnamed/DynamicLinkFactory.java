package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.elvera.azil.App;

import java.util.List;

public final class DynamicLinkFactory {

	/**
	 * Every argument except type must be non-null. A type other than 55 or 66 leaves out the link
	 * parameter.
	 */
	public static final Uri createShareLink(int type, String id, List<String> images, String title, String description) {
		if (id == null) {
			Intrinsics.checkNotNullParameter(null, "id");
			throw null;
		} else if (images == null) {
			Intrinsics.checkNotNullParameter(null, "images");
			throw null;
		} else if (title == null) {
			Intrinsics.checkNotNullParameter(null, "title");
			throw null;
		} else if (description == null) {
			Intrinsics.checkNotNullParameter(null, "description");
			throw null;
		} else {
			// Fails at once if no dynamic links client can be had.
			DynamicLinkClient dynamicLinkCreator = (DynamicLinkClient) DynamicLinks.getInstance();
			if (dynamicLinkCreator == null) {
				throw null;
			}

			Bundle dynamicLink = new Bundle();

			// The API key is added only when a Firebase app is registered.
			if (FirebaseAppRegistry.getInstance() != null) {
				FirebaseAppRegistry with = FirebaseAppRegistry.getInstance();
				with.checkNotDeleted();
				dynamicLink.putString("apiKey", with.options.apiKey);
			}

			Bundle parameters = new Bundle();
			dynamicLink.putBundle("parameters", parameters);

			// 55 links to a dog, 66 to a post
			if (type == 55) {
				parameters.putParcelable("link", Uri.parse("http://shelter.example/dog=" + id));
			} else if (type == 66) {
				parameters.putParcelable("link", Uri.parse("http://shelter.example/post=" + id));
			}

			String androidPayload = "shelter.page.link";

			// The domain is fixed, so only the page.link branch can match. The exception can only
			// be reached if the constant is changed.
			if ("shelter.page.link".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")) {
				dynamicLink.putString("domain", "shelter.page.link");
				dynamicLink.putString("domainUriPrefix", "https://".concat("shelter.page.link"));
			} else if (androidPayload.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
				dynamicLink.putString("domain", "shelter.page.link");
				dynamicLink.putString("domainUriPrefix", "https://".concat("shelter.page.link"));
			} else {
				throw new IllegalArgumentException(
						"Use setDomainUriPrefix() instead, setDynamicLinkDomain() is only applicable for *.page"
								+ ".link and *.app.goo.gl domains.");
			}

			// Android parameters are the installed package name and a Play Store fallback link.
			Bundle androidPayLoad = BundleFactory.of(
					"apn",
					App.getInstance().getPackageName()
			);

			androidPayLoad.putParcelable(
					"afl",
					Uri.parse("https://play.google.com/store/apps/details?id=com.example.shelter&hl=hr")
			);

			parameters.putAll(androidPayLoad);

			String str;
			String packageName = App.getInstance().getPackageName();

			if (packageName == null) {
				str = "com.example.shelter";
			} else {
				// A release build sends shares to the staging iOS bundle id. An unknown or null
				// package falls back to the base id.
				switch (packageName) {
					case "com.example.shelter.release":
						str = "com.example.shelter.staging";
						break;
					case "com.example.shelter.qa":
						str = "com.example.shelter.qa";
						break;
					case "com.example.shelter.dev":
						str = "com.example.shelter.dev";
						break;
					default:
						str = "com.example.shelter";
						break;
				}
			}

			Bundle iosPayload = new Bundle();
			iosPayload.putString("ibi", str);
			iosPayload.putString("isi", "YOUR_APP_STORE_ID");
			parameters.putAll(iosPayload);

			// Only the first image becomes the preview image. With an empty list there is no
			// preview image.
			if (!images.isEmpty()) {
				Bundle socialMetaTagParametersPayload = new Bundle();
				socialMetaTagParametersPayload.putParcelable("si", Uri.parse(images.get(0)));
				parameters.putAll(socialMetaTagParametersPayload);
			}

			Bundle socialMetaTagLoad = new Bundle();
			socialMetaTagLoad.putString("st", title);
			socialMetaTagLoad.putString("sd", description);
			parameters.putAll(socialMetaTagLoad);

			// Checks the domain prefix before the link is built.
			DynamicLinkClient.verifyDomainUriPrefix(dynamicLink);
			DynamicLinkClient.verifyDomainUriPrefix(dynamicLink);

			Uri dynamicLinkUri = dynamicLink.getParcelable("dynamicLink");

			if (dynamicLinkUri == null) {
				Uri.Builder builder = new Uri.Builder();
				Uri uri = Uri.parse(dynamicLink.getString("domainUriPrefix"));
				builder.scheme(uri.getScheme());
				builder.authority(uri.getAuthority());
				builder.path(uri.getPath());

				Bundle parametersLoad = dynamicLink.getBundle("parameters");

				// The Bundle gives no key order, so the order of query parameters is not fixed.
				for(String key : parametersLoad.keySet()) {
					Object value = parametersLoad.get(key);

					if (value != null) {
						builder.appendQueryParameter(key, value.toString());
					}
				}

				dynamicLinkUri = builder.build();
			}

			return dynamicLinkUri;
		}
	}
}
