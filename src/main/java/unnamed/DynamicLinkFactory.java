package unnamed;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.elvera.azil.App;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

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
			// 55 links to a dog, 66 to a post (the details screen reads the post_id parameter)
			String link = type == 55 ? "http://shelter.example/dog=" + id : "http://shelter.example/post?post_id=" + id;
			String packageName = App.getInstance().getPackageName();
			String str;
			// A release build sends shares to the staging iOS bundle id. An unknown package falls
			// back to the base id.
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
			DynamicLink.SocialMetaTagParameters.Builder socialMetaTags = new DynamicLink.SocialMetaTagParameters.Builder()
					.setTitle(title)
					.setDescription(description);
			// Only the first image becomes the preview image.
			if (!images.isEmpty()) {
				socialMetaTags.setImageUrl(Uri.parse(images.get(0)));
			}
			DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
			if (type == 55 || type == 66) {
				builder.setLink(Uri.parse(link));
			}
			Uri dynamicLinkUri = builder.setDomainUriPrefix("https://shelter.page.link")
					.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(packageName)
							.setFallbackUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.example.shelter&hl=hr")).build())
					.setIosParameters(new DynamicLink.IosParameters.Builder(str).setAppStoreId("YOUR_APP_STORE_ID").build())
					.setSocialMetaTagParameters(socialMetaTags.build())
					.buildDynamicLink().getUri();

			return dynamicLinkUri;
		}
	}
}
