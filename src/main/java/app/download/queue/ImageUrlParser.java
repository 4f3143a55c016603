package app.download.queue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlParser {
    /**
     * Returns the content of the first og:image meta tag written with this exact attribute order
     * and double quotes. Returns an empty string when none is found.
     */
    public String extractImageUrl(String textOrHTML){
        String image = "";

        // Create Pattern object
        Pattern pattern = Pattern.compile("<meta property=\"og:image\" content=\"(.*?)\"", Pattern.MULTILINE);

        // Create Matcher object
        Matcher matcher = pattern.matcher(textOrHTML);

        if(matcher.find()){ // if match found, get the first group
            image = matcher.group(1);
        }

        return image;
    }
}
