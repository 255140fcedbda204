/*
 * Builds a Firebase Dynamic Link URI for sharing a dog or a post. After null checks on every
 * object argument, it sets Android parameters with a store fallback and picks the deep link by
 * type. It then chooses an iOS bundle id from the running app's package name and adds social
 * preview tags from the title, description and first image. buildDynamicLink assembles the long
 * link locally, without a network call.
 */
package unnamed;

import android.net.Uri;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.elvera.azil.App;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicLinkFactory {

	public static final Uri createShareLink(int type, String id, List<String> images, String title, String description) {
		// Each null argument goes through the Kotlin null check, which throws before the following
		// throw null line is reached.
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
			// The link is built on the shelter.page.link domain for this app's package, with a Play
			// Store fallback link.
			DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
					.setDomainUriPrefix("https://shelter.page.link")
					.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(App.getInstance().getPackageName())
							.setFallbackUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.example.shelter&hl=hr"))
							.build());
			// 55 links to a dog, 66 to a post
			if (type == 55) {
				builder.setLink(Uri.parse("http://shelter.example/dog=" + id));
			} else if (type == 66) {
				builder.setLink(Uri.parse("http://shelter.example/post?post_id=" + id));
			}
			// For a type other than 55 or 66, no deep link has been set on the builder at this
			// point.
			String str;
			String packageName = App.getInstance().getPackageName();

			if (packageName == null) {
				str = "com.example.shelter";
			} else {
				// The release package maps to the staging id, qa and dev keep their own suffix,
				// and any other package, including the base one, gets the base id.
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

			builder.setIosParameters(new DynamicLink.IosParameters.Builder(str).setAppStoreId("YOUR_APP_STORE_ID").build());
			DynamicLink.SocialMetaTagParameters.Builder socialMetaTags = new DynamicLink.SocialMetaTagParameters.Builder()
					.setTitle(title).setDescription(description);
			// Only the first image is used for the preview; an empty list leaves the preview
			// without an image.
			if (!images.isEmpty()) {
				socialMetaTags.setImageUrl(Uri.parse(images.get(0)));
			}
			return builder.setSocialMetaTagParameters(socialMetaTags.build()).buildDynamicLink().getUri();
		}
	}
}
