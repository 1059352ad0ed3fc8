/*
 * Stand-in for the 4Status web API (its server can't be had here): a small HTTP server on loopback that
 * answers the app's form POSTs under /4status/Api/Home/ (the path of ApiClient's BASE_URL), computing
 * every answer from a data file (stubs/api/data.json) and the request, and serves the images and videos
 * that its answers point to, as absolute URLs on itself.
 */
package statusapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatusApiServer {

    public static final String API_PATH = "/4status/Api/Home/";
    public static final String DATA_FILE = "stubs/api/data.json";
    private static final Pattern MEDIA = Pattern.compile("/media/(video/|thumb/|profile/)(\\w+)\\.(mp4|png)");

    // each home section's list and the field that names its category
    private static final String[][] SECTIONS = {
            {"FullScreenStatusList", "Full_Screen_Status_Category_Id"},
            {"Most_Popular_Status", "Most_Popular_Status_Category_Id"},
            {"GodStatus", "God_Status_Category_Id"},
            {"MotivationalStatusList", "Motivational_Status_Category_Id"},
            {"HotList", "Hot_Status_Category_Id"},
            {"Bollywood_Status", "Bollywood_Status_Category_Id"}};

    static class Data {
        List<Item> categories = new ArrayList<>();
        List<Item> actors = new ArrayList<>();
        List<Item> videos = new ArrayList<>();
        Map<String, String> sections = new HashMap<>();
        String daily;
    }

    static class Item {
        String id, name, category, actor;
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final HttpServer server;
    private final byte[] blankImage;

    private StatusApiServer(String dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile)) {
            data = gson.fromJson(reader, Data.class);
        }
        blankImage = Files.readAllBytes(Paths.get("stubs/api/blank.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(API_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, Object> answer = answer(exchange.getRequestURI().getPath().substring(API_PATH.length()),
                        form(exchange.getRequestBody()));
                if (answer == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.createContext("/media/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Matcher media = MEDIA.matcher(exchange.getRequestURI().getPath());
                String kind = media.matches() ? media.group(1) + media.group(3) : "";
                String id = media.matches() ? media.group(2) : "";
                if (kind.equals("video/mp4") && find(data.videos, id) != null) {
                    send(exchange, 200, "video/mp4", ("4Status placeholder video " + id).getBytes(StandardCharsets.UTF_8));
                } else if (kind.equals("thumb/png") && find(data.videos, id) != null
                        || kind.equals("profile/png") && (find(data.categories, id) != null || find(data.actors, id) != null)) {
                    send(exchange, 200, "image/png", blankImage);
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            }
        });
        server.start();
    }

    public static StatusApiServer start(String dataFile) throws IOException {
        return new StatusApiServer(dataFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private Map<String, Object> answer(String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "home":
                return home();
            case "categorywise_video_list":
                return videoList("CategoryWiseVideoList", videosOf(form.get("Category_Id")));
            case "actore_list":
                Map<String, Object> homeList = new LinkedHashMap<>();
                homeList.put("ActoreList", categories(data.actors));
                return success("HomeList", homeList);
            case "allstatus_with_search_video_list":
                return videoList("VideoList", search(form.getOrDefault("Search_Keyword", "")));
            case "video_details":
                return details(form.get("Video_Id"));
            default:
                return null;
        }
    }

    private Map<String, Object> home() {
        if (data.videos.isEmpty()) {
            return error("No status found");
        }
        Map<String, Object> homeList = new LinkedHashMap<>();
        homeList.put("CategoryList", categories(data.categories));
        homeList.put("ActoreList", categories(data.actors));
        Item daily = find(data.videos, data.daily);
        if (daily != null) {
            homeList.put("DailyStatusVideo", mediaUrl("video/" + daily.id + ".mp4"));
            homeList.put("Daily_Status_Video_Id", daily.id);
            homeList.put("DailyStatusVideoThumb", mediaUrl("thumb/" + daily.id + ".png"));
        }
        for (String[] section : SECTIONS) {
            String categoryId = data.sections.get(section[0]);
            homeList.put(section[0], videos(videosOf(categoryId)));
            homeList.put(section[1], categoryId);
        }
        return success("HomeList", homeList);
    }

    private Map<String, Object> details(String videoId) {
        Item video = find(data.videos, videoId);
        if (video == null) {
            return error("Video not found");
        }
        List<Item> related = new ArrayList<>();
        List<Item> more = new ArrayList<>();
        for (Item other : data.videos) {
            if (other != video) {
                (other.category.equals(video.category) ? related : more).add(other);
            }
        }
        Map<String, Object> answer = video(video);
        answer.put("Status", "1");
        answer.put("RelatedVideoList", videos(related));
        answer.put("MoreVideoList", videos(more));
        return answer;
    }

    private List<Item> videosOf(String categoryId) {
        List<Item> videos = new ArrayList<>();
        for (Item video : data.videos) {
            if (video.category.equals(categoryId) || video.actor != null && video.actor.equals(categoryId)) {
                videos.add(video);
            }
        }
        return videos;
    }

    private List<Item> search(String keyword) {
        List<Item> videos = new ArrayList<>();
        for (Item video : data.videos) {
            if (video.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                videos.add(video);
            }
        }
        return videos;
    }

    private Map<String, Object> videoList(String name, List<Item> videos) {
        return videos.isEmpty() ? error("No status found") : success(name, videos(videos));
    }

    private List<Map<String, Object>> videos(List<Item> videos) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item video : videos) {
            list.add(video(video));
        }
        return list;
    }

    private Map<String, Object> video(Item video) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Video_Id", video.id);
        map.put("Video_Name", video.name);
        map.put("Video", mediaUrl("video/" + video.id + ".mp4"));
        map.put("Thumb_Image", mediaUrl("thumb/" + video.id + ".png"));
        return map;
    }

    private List<Map<String, Object>> categories(List<Item> categories) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item category : categories) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("Category_Id", category.id);
            map.put("Category_Name", category.name);
            map.put("Category_Profile", mediaUrl("profile/" + category.id + ".png"));
            map.put("CountVideoList", String.valueOf(videosOf(category.id).size()));
            list.add(map);
        }
        return list;
    }

    private static Item find(List<Item> items, String id) {
        for (Item item : items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    private String mediaUrl(String name) {
        return baseUrl().replace(API_PATH, "/media/") + name;
    }

    private static Map<String, Object> success(String name, Object value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Status", "1");
        answer.put(name, value);
        return answer;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Status", "0");
        answer.put("Message", message);
        return answer;
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
