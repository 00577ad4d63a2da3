#!/usr/bin/env python3
"""Stand-in for the app's backend and its weather provider (the real ones cannot be had).

Serves the endpoints the app calls (see README "Backend stand-in") on 127.0.0.1 in the HttpResult
envelope {timestamp, code, message, tipmsg, data}: code 1 = OK, negative = error, 99 = WeChat login
needs a phone. Seed data lives in data/; the server reads and writes its state as JSON files in the
state directory (CALENDAR_BACKEND_STATE, default target/backend-state), copied from data/ on first
use. Port: CALENDAR_BACKEND_PORT (default 8790). Weather and tides are computed from place and time.
Python 3 standard library only.
"""
import datetime, email.parser, email.policy, hashlib, html, json, math, os, random, shutil, struct, sys, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
STATE = os.environ.get("CALENDAR_BACKEND_STATE") or os.path.join(HERE, "..", "..", "target", "backend-state")
LOCK = threading.RLock()
ROUTES = {}


def log(*a):
    print("[backend]", *a, flush=True)


def load(name):
    path = os.path.join(STATE, name)
    if not os.path.exists(path):
        os.makedirs(STATE, exist_ok=True)
        shutil.copy(os.path.join(HERE, "data", name), path)
    with open(path, encoding="utf-8") as f:
        return json.load(f)


def save(name, obj):
    with open(os.path.join(STATE, name), "w", encoding="utf-8") as f:
        json.dump(obj, f, ensure_ascii=False, indent=1)


class Fail(Exception):
    def __init__(self, message, code=-1):
        super().__init__(message)
        self.code = code


def route(*paths):
    def deco(fn):
        for p in paths:
            ROUTES[p] = fn
        return fn
    return deco


def ok(data=None, message="操作成功"):
    return {"code": 1, "message": message, "data": {} if data is None else data}


def hval(*parts):
    """A stable number in [0, 1) from the parts."""
    return int(hashlib.md5("|".join(map(str, parts)).encode()).hexdigest()[:8], 16) / 0xFFFFFFFF


def today():
    return datetime.date.today()


def need_user(r):
    if r.user is None:
        raise Fail("请先登录")
    return r.user


def web_scheme(path, **params):
    """A link to a server page in the form the app's router reads: the page and its query as url-encoded JSON."""
    return "bxwnl://webview?params=" + quote(json.dumps(dict(url=path, **params), ensure_ascii=False, separators=(",", ":")))


def page_of(items, r, size=10):
    """Pages start at 0; next_page is 0 when there is none."""
    page = max(int(r.p.get("page") or 0), 0)
    part = items[page * size:(page + 1) * size]
    nxt = page + 1 if (page + 1) * size < len(items) else 0
    return part, nxt


# ---------------------------------------------------------------- config, shell
@route("v1/init/info")
def init_info(r):
    # the app's own bundled config, with the weather URLs pointed at the host the app called
    with open(os.path.join(HERE, "..", "..", "src", "main", "assets", "init_info"), encoding="utf-8") as f:
        text = f.read().replace("127.0.0.1:8790", r.host)
    data = json.loads(text)["data"]
    # the almanac and the compass share a card drawn from a server page (share type img)
    for key, path in (("almanac", "html/tool/explain"), ("compass", "html/tool/bazhai")):
        data["share_info"][key] = "bxwnl://share?params=" + quote(json.dumps(
            {"type": "img", "webview_path": path, "webview_params": '{"style":"red"}', "umeng_pre": key + "_"}))
    return ok(data)


@route("v1/home/popup")
def home_popup(r):
    d = today()
    terms = ["小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
             "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"]
    i = (d.month - 1) * 2 + (1 if d.day >= 20 else 0)
    name = terms[i]
    return ok({"type": "jieqi", "name": name, "more_text": "查看节气", "time_text": d.strftime("%Y年%m月%d日"),
               "bg_img": "", "shiju": ["%s时节，万物有序" % name], "scheme": web_scheme("html/tool/jieqilist"),
               "umeng_stats_param": "jieqi_popup"})


@route("v1/common/update")
def update(r):
    u = load("update.json")
    cur = [int(x) for x in (r.p.get("client_version") or "0").split(".") if x.isdigit()]
    new = [int(x) for x in u["version"].split(".")]
    data = dict(u, package_url=r.absolute(u["package_url"]), check_update="2" if new > cur else "1")
    return ok(data)


@route("v1/user/info")
def user_info(r):
    return ok(public_user(need_user(r)))


def public_user(u):
    return {k: u.get(k, "") for k in ("token", "token_secret", "avatar", "id", "mobile", "status", "nickname", "gender",
                                      "birthday_year", "birthday_month", "birthday_day", "birthday_hour", "birthday_min",
                                      "birthday_lunar", "city_code")}


@route("v1/common/bindPushDevice", "v1/common/unbindPushDevice")
def push_device(r):
    s = load("settings.json")
    token = r.p.get("device_token") or ""
    if r.path.endswith("unbindPushDevice"):
        s["push_devices"].pop(token, None)
    else:
        s["push_devices"][token] = r.user["id"] if r.user else ""
    save("settings.json", s)
    return ok()


# ---------------------------------------------------------------- home, feeds, quotes, likes
@route("v1/home/index")
def home_index(r):
    f = load("feeds.json")
    tools = [{"name": n, "type": t, "icon": "", "scheme": "bxwnl://" + t} for n, t in
             (("罗盘", "compass"), ("指南针", "original_compass"), ("日期换算", "date_change"), ("敲木鱼", "wooden_fish"))]
    fish = [{"name": n, "type": t, "icon": "", "scheme": "bxwnl://" + t} for n, t in
            (("潮汐", "tide_wave"), ("钓鱼指数", "fishing_index"), ("水位", "water_level"))]
    r.p["id"] = f["tabs"][0]["id"]
    # the activity card shows the solar-term page; the floating icon opens the wooden fish
    ad = {"url": "html/tool/jieqilist", "params": {"style": "red"}, "xauth": 0, "width": 750, "height": 300,
          "jump_scheme": web_scheme("html/tool/jieqilist"), "close_umeng_params": "home_card_close", "can_close": 1, "close_tip": ""}
    float_block = {"icon": r.absolute("/static/meditation/wooden_fish/thumb_0.png"), "scheme": "bxwnl://wooden_fish"}
    return ok({"almanac_tools": tools, "fish_tools": fish, "feed_tabs": f["tabs"], "feeds": home_feeds(r)["data"],
               "alliance_ad_conf": {}, "ad_data": ad, "float_block": float_block})


@route("v1/almanac/index")
def almanac_index(r):
    # 择吉 entries are the app's own jiri_filter config (id 0 is its "more" link); tools open native pages
    cfg = init_info(r)["data"]
    jiri = [{"name": j["name"], "icon": "", "scheme": web_scheme("html/tool/jiri", id=j["id"])}
            for j in cfg["jiri_filter"] if j["id"] != "0"]
    more = next((j["scheme"] for j in cfg["jiri_filter"] if j["id"] == "0"), "")
    tools = [{"name": n, "icon": "", "scheme": "bxwnl://" + a} for n, a in
             (("罗盘", "compass"), ("指南针", "original_compass"), ("日期换算", "date_change"))]
    return ok({"jiri": jiri, "tools": tools, "more": more})


@route("v1/home/feeds")
def home_feeds(r):
    f = load("feeds.json")
    tab = next((t for t in f["tabs"] if t["id"] == r.p.get("id")), f["tabs"][0])
    if tab["type"] == "daily_quote":
        return daily_quote(r)
    items = [dict(i, imgs=[r.absolute(x) for x in i["imgs"]]) for i in f["items"] if i["tab"] == tab["id"]]
    part, nxt = page_of(items, r)
    return ok({"list": part, "next_page": nxt})


@route("v1/home/dailyquote")
def daily_quote(r):
    quotes = load("quotes.json")["quotes"]
    likes = load("likes.json")["likes"]
    uid = r.user["id"] if r.user else None
    out = []
    for back in range(30):  # one quote per day, newest first
        d = today() - datetime.timedelta(days=back)
        q = quotes[d.toordinal() % len(quotes)]
        key = "daily_quote:" + q["id"] + ":" + d.strftime("%Y%m%d")
        who = likes.get(key, [])
        out.append({"id": q["id"] + "_" + d.strftime("%Y%m%d"), "date": d.strftime("%Y%m%d"), "time": int(time.mktime(d.timetuple())),
                    "type": "daily_quote", "desc": q["desc"], "name": q["name"], "more_text": "", "more_scheme": "",
                    "img": r.absolute(q["img"]), "share_qrcode": "", "is_like": "2" if uid in who else "1", "like_num": len(who)})
    part, nxt = page_of(out, r)
    return ok({"list": part, "next_page": nxt})


@route("v1/common/like", "v1/common/unlike")
def like(r):
    u = need_user(r)
    obj_id, obj_type = r.p.get("object_id", ""), r.p.get("object_type", "")
    oid = obj_id.split("_")
    key = obj_type + ":" + oid[0] + (":" + oid[1] if len(oid) > 1 else "")
    data = load("likes.json")
    who = data["likes"].setdefault(key, [])
    if r.path.endswith("unlike"):
        if u["id"] in who:
            who.remove(u["id"])
    elif u["id"] not in who:
        who.append(u["id"])
    save("likes.json", data)
    return ok({"like_num": len(who)})


# ---------------------------------------------------------------- weather (own backend side)
@route("v1/weather/home")
def weather_home(r):
    return ok({"alliance_ad_conf": {"width": 0, "height": 0, "id": ""}})


@route("v1/tool/citylimit")
def city_limit(r):
    code = r.p.get("code") or ""
    cities = {"110100": "北京", "120100": "天津", "130100": "石家庄", "410100": "郑州"}
    city = next((n for c, n in cities.items() if code.startswith(c[:4])), None)
    d = today()
    if city is None or d.weekday() >= 5:
        return ok({"limit": {}, "ad_data": {}})
    first = (d.weekday() + d.isocalendar()[1]) % 5  # rotation by week
    nums = [first, first + 5]
    return ok({"limit": {"title": "今日限行", "city": city, "scheme": "", "limit_number": nums}, "ad_data": {}})


@route("v1/common/subWeather", "v1/common/cancelWeatherSub")
def weather_sub(r):
    s = load("settings.json")
    token = r.p.get("push_token") or ""
    if r.path.endswith("cancelWeatherSub"):
        s["weather_subs"].pop(token, None)
        msg = "已取消天气提醒"
    else:
        s["weather_subs"][token] = r.p.get("sub_city", "")
        msg = "已订阅天气提醒"
    save("settings.json", s)
    return ok(message=msg)


@route("html/about/aqiLevel")
def aqi_level(r):
    levels = [("优", "0-50，空气质量令人满意"), ("良", "51-100，可以接受"), ("轻度污染", "101-150，敏感人群减少户外活动"),
              ("中度污染", "151-200，减少户外运动"), ("重度污染", "201-300，避免户外活动"), ("严重污染", "300以上，停留室内")]
    return ok({"title": "空气质量指数等级", "scale_img": "", "levels": [{"icon": "", "name": n, "content": c} for n, c in levels]})


@route("html/about/windBaike")
def wind_baike(r):
    lines = ["%d级 %s：%.1f-%.1f米/秒" % (i, n, lo, hi) for i, (n, lo, hi) in enumerate(BEAUFORT)]
    return ok({"content": "\n".join(lines)})


BEAUFORT = [("无风", 0, 0.2), ("软风", 0.3, 1.5), ("轻风", 1.6, 3.3), ("微风", 3.4, 5.4), ("和风", 5.5, 7.9), ("清风", 8.0, 10.7),
            ("强风", 10.8, 13.8), ("疾风", 13.9, 17.1), ("大风", 17.2, 20.7), ("烈风", 20.8, 24.4), ("狂风", 24.5, 28.4),
            ("暴风", 28.5, 32.6), ("飓风", 32.7, 36.9)]


# ---------------------------------------------------------------- tides (computed: two harmonics per port)
def tide_height(port, t):
    hours = t / 3600.0
    m2 = math.cos(2 * math.pi * hours / 12.4206 + port["phase"] + port["lon"] / 15.0)
    s2 = 0.3 * math.cos(2 * math.pi * hours / 12.0 + port["phase"])
    return port["mean"] + port["amp"] * (m2 + s2) / 1.3


def sea_temperature(port, t):
    """Sea surface temperature at a port: warmer to the south and in late summer, a little warmer in the afternoon."""
    lt = time.localtime(t)
    season = -math.cos(2 * math.pi * (lt.tm_yday - 40) / 365.0)
    return 27 - 0.45 * max(port["lat"] - 15, 0) + season * (2 + 0.25 * max(port["lat"] - 15, 0)) + \
        0.6 * math.sin(2 * math.pi * (lt.tm_hour + lt.tm_min / 60.0 - 9) / 24.0)


def ports_for(city):
    ports = load("ports.json")["ports"]
    return [p for p in ports if city and (p["city"] == city or p["city"][:4] == city[:4])] or \
        [p for p in ports if city and p["city"][:2] == city[:2]]


def tide_day(port, day, kind):
    start = int(time.mktime(day.timetuple()))
    xs, vals = [], []
    for h in range(24):
        v = tide_height(port, start + h * 3600) if kind == "tides" else \
            (0.4 + 0.6 * hval(port["port_id"], day, h) if kind == "wave" else sea_temperature(port, start + h * 3600))
        vals.append(v)
    hi, lo = max(vals), min(vals)
    for h, v in enumerate(vals):
        style = ""
        if kind == "tides":  # high or low water: the hour whose height tops (or undercuts) the hours either side
            before, after = tide_height(port, start + h * 3600 - 3600), tide_height(port, start + h * 3600 + 3600)
            style = "full_tide" if v >= before and v > after else "low_tide" if v <= before and v < after else ""
        xs.append({"hour": h, "minute": 0, "line_show_time": "%02d:00" % h, "line_drawing_val": round(v, 2),
                   "drawing_val": round(v, 2), "line_show_val": "%.2f" % v, "line_glide_text": "%02d:00 %.2f米" % (h, v),
                   "line_show_style": style, "text": "%.2f" % v, "color": "#3A8DFF", "alpha": 1,
                   "wave_direction": int(360 * hval(port["port_id"], day)), "wave_period": round(4 + 4 * hval(day, h), 1)})
    now = datetime.datetime.now()
    return {"time": start, "initial_index": now.hour if day == today() else 0, "line_max_y_val": round(hi + 0.5, 1),
            "line_max_y_text": "%.1f" % hi, "line_min_y_val": round(max(lo - 0.5, 0), 1), "line_min_y_text": "%.1f" % lo, "xVals": xs}


def port_day(port, day, kind):
    d = tide_day(port, day, kind)
    if kind == "tides":  # the port tide chart (PortTideView) reads heights and bounds as whole centimetres
        for x in d["xVals"]:
            x["line_drawing_val"] = x["drawing_val"] = int(round(x["drawing_val"] * 100))
        d["line_max_y_val"] = int(round(d["line_max_y_val"] * 100))
        d["line_min_y_val"] = int(round(d["line_min_y_val"] * 100))
    return d


@route("v1/weather/tideAndWave")
def tide_and_wave(r):
    days = [today() + datetime.timedelta(days=i) for i in range(7)]
    out = []
    for p in ports_for(r.p.get("city_id")):
        block = lambda kind: {"data": [port_day(p, d, kind) for d in days], "has_date": [int(d.strftime("%Y%m%d")) for d in days]}
        out.append({"port_id": p["port_id"], "port_name": p["port_name"], "tides": block("tides"), "wave": block("wave"), "sst": block("sst")})
    return ok([{"ports": out}])


@route("tqapp/weather/tides")
def tq_tides(r):
    city = r.p.get("city_id") or ""
    ports = []
    for p in ports_for(city):
        days = []
        for i in range(3):
            d = port_day(p, today() + datetime.timedelta(days=i), "tides")  # the card's TideView also reads whole centimetres
            now = datetime.datetime.now().hour if i == 0 else -1
            # the card labels every sixth hour, writes time and height under a high or low water and marks the hour now
            xs = [{"text": x["line_show_time"] if x["hour"] % 6 == 0 else "", "color": x["color"], "alpha": 1, "drawing_val": x["drawing_val"],
                   "line_drawing_val": x["line_drawing_val"], "line_show_text": "%s\n%sm" % (x["line_show_time"], x["line_show_val"]),
                   "line_glide_text": x["line_glide_text"], "line_show_icon": "", "line_glide_icon": "",
                   "line_show_style": x["line_show_style"] or ("now" if x["hour"] == now else ""), "line_glide_style": 0} for x in d["xVals"]]
            days.append({"date_text": (today() + datetime.timedelta(days=i)).strftime("%m月%d日"), "has_next": str(int(i < 2)),
                         "has_prev": str(int(i > 0)),  # numeric strings, as TideCard parses them
                         "initial_index": d["initial_index"], "line_max_y_val": d["line_max_y_val"], "line_max_y_text": d["line_max_y_text"],
                         "line_min_y_val": d["line_min_y_val"], "line_min_y_text": d["line_min_y_text"], "next_icon": "", "next_text": "后一天",
                         "prev_icon": "", "prev_text": "前一天", "xVals": xs})
        ports.append({"port_name": p["port_name"], "days": days})
    return ok([{"title": "潮汐", "city_code": city, "ports": ports}] if ports else [])


# ---------------------------------------------------------------- weather provider (Caiyun-shaped, computed)
SKYCONS = ["CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN", "LIGHT_SNOW", "LIGHT_HAZE", "WIND"]  # codes WeatherTextUtil names


def wx(lon, lat, t):
    """Weather at a place and epoch second: seasonal + daily cycle + a stable per-place/day variation."""
    dt = datetime.datetime.utcfromtimestamp(t) + datetime.timedelta(hours=lon / 15.0)  # local solar time
    season = -math.cos(2 * math.pi * (dt.timetuple().tm_yday - 15) / 365.0) * (1 if lat >= 0 else -1)
    base = 31 - abs(lat) * 0.5 + season * lat * lat * 0.012
    daily = 4 * math.sin(2 * math.pi * (dt.hour - 9) / 24.0)
    noise = (hval(round(lon, 1), round(lat, 1), dt.date()) - 0.5) * 6
    temp = round(base + daily + noise, 1)
    sky_i = int(hval("sky", round(lon, 1), round(lat, 1), dt.date(), dt.hour // 6) * len(SKYCONS))
    sky = SKYCONS[sky_i]
    if sky == "LIGHT_SNOW" and temp > 2:
        sky = "LIGHT_RAIN"
    if sky in ("LIGHT_RAIN", "MODERATE_RAIN") and temp <= 2:  # at 2 °C and below it snows, above it rains
        sky = "LIGHT_SNOW"
    if sky == "CLEAR_DAY" and (dt.hour < 6 or dt.hour >= 18):
        sky = "CLEAR_NIGHT"
    aqi = int(20 + 180 * hval("aqi", round(lon, 1), round(lat, 1), dt.date()))
    ws = hval("ws", lon, lat, t // 3600)
    speed = 39 + 22 * ws if sky == "WIND" else 2 + 25 * ws  # km/h; 大风 blows at 6-7级, as the app grades speeds
    return {"temperature": temp, "apparent_temperature": round(temp - 2 + 4 * hval("app", t // 3600), 1),
            "humidity": round(0.3 + 0.6 * hval("hum", lon, lat, t // 3600), 2), "cloudrate": round(hval("cl", lon, lat, t // 3600), 2),
            "pressure": round(101325 - abs(lat) * 10 - 800 * hval("p", dt.date()), 1), "visibility": round(5 + 20 * hval("v", t // 3600), 1),
            "skycon": sky, "wind": {"speed": round(speed, 1), "direction": round(360 * hval("wd", lon, lat, t // 3600), 1)},
            "precipitation": {"local": {"intensity": 0.5 if "RAIN" in sky or "SNOW" in sky else 0.0}},
            "air_quality": {"aqi": {"chn": aqi, "usa": aqi + 5}, "description": {"chn": aqi_name(aqi), "usa": aqi_name(aqi)},
                            "pm25": int(aqi * 0.7), "pm10": aqi, "o3": int(40 + aqi * 0.2), "so2": 6, "no2": int(10 + aqi * 0.1), "co": 0.6}}


def aqi_name(a):
    return "优" if a <= 50 else "良" if a <= 100 else "轻度污染" if a <= 150 else "中度污染" if a <= 200 else "重度污染"


def sun_times(lat, d):
    decl = 23.44 * math.sin(2 * math.pi * (d.timetuple().tm_yday - 81) / 365.0)
    x = -math.tan(math.radians(lat)) * math.tan(math.radians(decl))
    half = math.degrees(math.acos(max(-1, min(1, x)))) / 15.0
    rise, sett = 12 - half, 12 + half
    f = lambda h: "%02d:%02d" % (int(h), int((h % 1) * 60))
    return f(rise), f(sett)


def realtime(lon, lat, now):
    return dict(wx(lon, lat, now), status="ok")


def daily(lon, lat, days, first=0):
    out = {k: [] for k in ("astro", "temperature", "skycon", "wind", "precipitation", "humidity", "pressure")}
    out["air_quality"] = {"aqi": [], "pm25": []}
    out["life_index"] = {k: [] for k in ("dressing", "coldRisk", "ultraviolet", "carWashing", "comfort")}
    base = datetime.datetime.combine(today() + datetime.timedelta(days=first), datetime.time())
    skies = [wx(lon, lat, int(time.mktime((base + datetime.timedelta(days=i, hours=12)).timetuple())))["skycon"] for i in range(days + 2)]
    for i in range(days):
        d = base + datetime.timedelta(days=i)
        samples = [wx(lon, lat, int(time.mktime((d + datetime.timedelta(hours=h)).timetuple()))) for h in range(0, 24, 3)]
        temps = [s["temperature"] for s in samples]
        date = d.strftime("%Y-%m-%dT00:00+08:00")
        rise, sett = sun_times(lat, d.date())
        out["astro"].append({"date": date, "sunrise": {"time": rise}, "sunset": {"time": sett}})
        out["temperature"].append({"date": date, "max": max(temps), "min": min(temps), "avg": round(sum(temps) / len(temps), 1)})
        out["skycon"].append({"date": date, "value": samples[4]["skycon"].replace("NIGHT", "DAY")})
        ws = [s["wind"] for s in samples]
        out["wind"].append({"date": date, "max": max(ws, key=lambda w: w["speed"]), "min": min(ws, key=lambda w: w["speed"]), "avg": ws[4]})
        out["precipitation"].append({"date": date, "max": 0, "min": 0, "avg": samples[4]["precipitation"]["local"]["intensity"]})
        out["humidity"].append({"date": date, "max": 0.9, "min": 0.3, "avg": samples[4]["humidity"]})
        ps = [smp["pressure"] for smp in samples]
        out["pressure"].append({"date": date, "max": max(ps), "min": min(ps), "avg": round(sum(ps) / len(ps), 1)})
        aqi = samples[4]["air_quality"]["aqi"]
        out["air_quality"]["aqi"].append({"date": date, "max": aqi, "avg": aqi, "min": aqi})
        out["air_quality"]["pm25"].append({"date": date, "max": aqi["chn"], "avg": int(aqi["chn"] * 0.7), "min": 5})
        for k, (index, desc) in life_indices(lat, d.date(), temps, skies[i:i + 3]).items():
            out["life_index"][k].append({"date": date, "index": str(index), "desc": desc})
    return out


def life_indices(lat, d, temps, skies):
    """The provider's life-index levels (those of the app's life_index table) from a day's temperatures and the
    sky of that day and the two after it."""
    t, spread, sky = sum(temps) / len(temps), max(temps) - min(temps), skies[0]
    dressing = next((lv for lv, lim in ((1, 33), (2, 28), (3, 24), (4, 19), (5, 14), (6, 6), (7, -10)) if t >= lim), 8)
    cold = 4 if t < 0 else 3 if t < 8 or spread >= 10 else 2 if t < 15 or spread >= 6 else 1
    decl = 23.44 * math.sin(2 * math.pi * (d.timetuple().tm_yday - 81) / 365.0)
    noon = 90 - abs(lat - decl)  # the sun's height at noon
    uv = 5 if noon >= 70 else 4 if noon >= 55 else 3 if noon >= 40 else 2 if noon >= 25 else 1
    uv = max(0, uv - {"PARTLY_CLOUDY_DAY": 1, "CLOUDY": 2, "LIGHT_HAZE": 2}.get(sky, 0) - (3 if "RAIN" in sky or "SNOW" in sky else 0))
    wet = ["RAIN" in s or "SNOW" in s for s in skies]
    car = 4 if wet[0] else 3 if any(wet[1:]) else 2 if sky in ("CLOUDY", "LIGHT_HAZE", "WIND") else 1
    names = {"dressing": "极热 极热 很热 热 温暖 凉爽 冷 寒冷 极冷".split(), "coldRisk": " 少发 较易发 易发 极易发".split(" "),
             "ultraviolet": "无 很弱 弱 中等 强 很强".split(), "carWashing": " 适宜 较适宜 较不适宜 不适宜".split(" ")}
    levels = {"dressing": dressing, "coldRisk": cold, "ultraviolet": uv, "carWashing": car, "comfort": dressing}
    return {k: (v, names.get(k, names["dressing"])[v]) for k, v in levels.items()}


def hourly(lon, lat, steps):
    start = int(time.time()) // 3600 * 3600
    out = {k: [] for k in ("temperature", "skycon", "wind", "precipitation", "humidity", "cloudrate", "pressure")}
    out["air_quality"] = {"aqi": []}
    for i in range(steps):
        t = start + i * 3600
        w = wx(lon, lat, t)
        dt = datetime.datetime.fromtimestamp(t).strftime("%Y-%m-%dT%H:00+08:00")
        out["temperature"].append({"datetime": dt, "value": w["temperature"]})
        out["skycon"].append({"datetime": dt, "value": w["skycon"]})
        out["wind"].append({"datetime": dt, "speed": w["wind"]["speed"], "direction": w["wind"]["direction"]})
        out["precipitation"].append({"datetime": dt, "value": w["precipitation"]["local"]["intensity"]})
        for k in ("humidity", "cloudrate", "pressure"):
            out[k].append({"datetime": dt, "value": w[k]})
        out["air_quality"]["aqi"].append({"datetime": dt, "value": w["air_quality"]["aqi"]})
    return out


def keypoint(lon, lat, now):
    """The two-hour forecast sentence, from the place's rain or snow minute by minute over the next 120 minutes."""
    names = {"LIGHT_RAIN": "小雨", "MODERATE_RAIN": "中雨", "LIGHT_SNOW": "小雪"}
    mins = [names.get(wx(lon, lat, now + m * 60)["skycon"]) for m in range(121)]
    change = next((m for m, n in enumerate(mins) if n != mins[0]), None)
    if not mins[0]:
        return "未来两小时不会下雨" if change is None else "%d分钟后开始下%s" % (change, mins[change])
    return "%s中，未来两小时不会停" % mins[0] if change is None else "%s中，%d分钟后%s" % (
        mins[0], change, "停止" if not mins[change] else "转" + mins[change])


def lonlat(r, seg):
    try:
        lon, lat = (float(x) for x in seg.split(","))
    except ValueError:
        raise Fail("bad location")
    return lon, lat


def weather_provider(r, parts):
    lon, lat = lonlat(r, parts[1])
    kind = parts[2] if len(parts) > 2 else "weather"
    now = int(time.time())
    base = {"status": "ok", "api_version": "v2.6", "server_time": now, "location": [lat, lon]}
    if kind == "realtime":
        return dict(base, result={"realtime": realtime(lon, lat, now)})
    if kind == "daily":
        return dict(base, result={"daily": daily(lon, lat, int(r.p.get("dailysteps") or 15))})
    if kind == "hourly":
        return dict(base, result={"hourly": hourly(lon, lat, int(r.p.get("hourlysteps") or 48))})
    if kind == "40d":
        days = [datetime.datetime.combine(today() + datetime.timedelta(days=i), datetime.time(12)) for i in range(40)]
        ws = [wx(lon, lat, int(time.mktime(d.timetuple()))) for d in days]
        return dict(base, result={"timestamp": [int(time.mktime(d.timetuple())) for d in days], "SKYCON": [w["skycon"] for w in ws],
                                  "TMAX": [w["temperature"] + 4 for w in ws], "TMIN": [w["temperature"] - 5 for w in ws],
                                  "WIND_SPEED": [w["wind"]["speed"] for w in ws], "WIND_DIR": [w["wind"]["direction"] for w in ws],
                                  "HUMIDITY": [w["humidity"] for w in ws], "MSLP": [w["pressure"] for w in ws]})
    if kind == "moon":
        moons = []
        for i in range(30):
            d = today() + datetime.timedelta(days=i)
            age = ((d - datetime.date(2000, 1, 6)).days % 29.530588)
            names = ["新月", "娥眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月"]
            idx = int((age / 29.530588) * 8 + 0.5) % 8
            rise_h = (6 + age * 24 / 29.53) % 24
            moons.append({"date": d.strftime("%Y-%m-%d"), "image": "", "phase": round(age / 29.530588, 3), "phase_name": names[idx],
                          "rise": "%02d:%02d" % (int(rise_h), int(rise_h % 1 * 60)), "set": "%02d:%02d" % (int((rise_h + 12) % 24), int(rise_h % 1 * 60))})
        return {"status": "ok", "moon": moons}
    # the full forecast's days start the day before, as the provider's do (the app skips that first day);
    # the daily-only series starts today
    result = {"forecast_keypoint": keypoint(lon, lat, now), "realtime": realtime(lon, lat, now),
              "daily": daily(lon, lat, int(r.p.get("dailysteps") or 15), -1), "hourly": hourly(lon, lat, int(r.p.get("hourlysteps") or 48)),
              "alert": {"status": "ok", "content": []}}
    if result["realtime"]["wind"]["speed"] >= 39:  # 6级 and up (km/h, as the app grades it)
        result["alert"]["content"].append({"code": "0501", "title": "大风蓝色预警", "description": "预计未来24小时有6级以上大风",
                                           "pubtimestamp": now - 3600, "status": "预警中", "location": "%.2f,%.2f" % (lon, lat)})
    return dict(base, result=result)


# ---------------------------------------------------------------- meditation
TOOLS = {"confWoodenFish": "wooden_fish", "confBeads": "beads", "confBurnIncense": "burn_incense", "confSongBowl": "song_bowl", "confFireworks": "fireworks"}
DAILY_CAP = 10000


@route(*["v1/meditation/" + k for k in TOOLS])
def meditation_conf(r):
    tool = TOOLS[r.path.rsplit("/", 1)[1]]
    merit = load("merit.json")["merit"]
    key = (r.user["id"] if r.user else "guest") + ":" + tool + ":" + today().strftime("%Y%m%d")
    done = merit.get(key, 0)
    ext = lambda kind: "wav" if kind in ("sound", "music") else "mp4" if (tool, kind) == ("fireworks", "style") else "png"
    res = lambda kind, i: r.absolute("/static/meditation/%s/%s_%d.%s" % (tool, kind, i, ext(kind)))
    items = lambda kind, n: [{"id": str(i + 1), "name": "%s%d" % (kind, i + 1), "type": kind, "thumb": res("thumb", i),
                              "is_lock": "2" if i >= 2 else "1", "resource": res(kind, i), "resource_1": res(kind + "_1", i)} for i in range(n)]
    return ok({"today_merit": done, "remain_merit": max(DAILY_CAP - done, 0), "conf_ver": "1",
               "styles": {"title": "样式", "items": items("style", 3)}, "sounds": {"title": "音效", "items": items("sound", 3)},
               "bg_imgs": {"title": "背景", "items": items("bg_img", 3)}, "musics": {"title": "音乐", "items": items("music", 3)},
               "ad_positions": {"style": "", "sound": "", "music": "", "bg_img": ""}})


def meditation_file(tool, name):
    """The resource files the tool configs list: a sine tone (wav) for sounds and music, a short video (mp4) for the
    fireworks' styles, else a flat image."""
    stem, ext = os.path.splitext(name)
    seed = int(hashlib.md5((tool + stem).encode()).hexdigest()[:6], 16)
    if ext == ".wav":
        rate, n = 8000, 2400
        freq = 220 + seed % 440
        pcm = b"".join(struct.pack("<h", int(8000 * math.sin(2 * math.pi * freq * i / rate))) for i in range(n))
        return "audio/wav", (b"RIFF" + struct.pack("<I", 36 + len(pcm)) + b"WAVEfmt " + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate * 2, 2, 16)
                             + b"data" + struct.pack("<I", len(pcm)) + pcm)
    if ext == ".mp4":
        return "video/mp4", burst_video(seed)
    w = h = 64
    rgb = bytes(((seed >> 16) & 255, (seed >> 8) & 255, seed & 255))
    raw = b"".join(b"\x00" + rgb * w for _ in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return "image/png", (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
                         + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Bits:
    """An H.264 RBSP bit writer (fixed-width and Exp-Golomb fields)."""
    def __init__(self):
        self.bits = []

    def u(self, n, v):
        self.bits += [(v >> (n - 1 - i)) & 1 for i in range(n)]

    def ue(self, v):
        n = (v + 1).bit_length()
        self.u(n - 1, 0)
        self.u(n, v + 1)

    def align(self):
        self.bits += [0] * (-len(self.bits) % 8)

    def raw(self, data):
        for b in data:
            self.u(8, b)

    def nal(self, header):
        """The NAL unit: header byte, then the RBSP with its stop bit and emulation prevention."""
        self.u(1, 1)
        self.align()
        rbsp = bytes(int("".join(map(str, self.bits[i:i + 8])), 2) for i in range(0, len(self.bits), 8))
        out, zeros = bytearray([header]), 0
        for b in rbsp:
            if zeros >= 2 and b <= 3:
                out.append(3)
                zeros = 0
            out.append(b)
            zeros = zeros + 1 if b == 0 else 0
        return bytes(out)


def burst_video(seed, size=64, fps=10, frames=10):
    """A one-second H.264 (Baseline) MP4 of a burst of colour growing from the centre, each macroblock coded as raw
    samples (I_PCM), so no encoder is needed."""
    mbs = size // 16
    sps = Bits()
    sps.u(8, 66), sps.u(8, 0xC0), sps.u(8, 30), sps.ue(0), sps.ue(0), sps.ue(2), sps.ue(1), sps.u(1, 0)
    sps.ue(mbs - 1), sps.ue(mbs - 1), sps.u(1, 1), sps.u(1, 1), sps.u(1, 0), sps.u(1, 0)
    sps = sps.nal(0x67)
    pps = Bits()
    pps.ue(0), pps.ue(0), pps.u(1, 0), pps.u(1, 0), pps.ue(0), pps.ue(0), pps.ue(0), pps.u(1, 0), pps.u(2, 0)
    pps.ue(0), pps.ue(0), pps.ue(0), pps.u(1, 0), pps.u(1, 0), pps.u(1, 0)  # se(0) is coded as ue(0)
    pps = pps.nal(0x68)
    r, g, b = (seed >> 16) & 255 | 128, (seed >> 8) & 255 | 128, seed & 255 | 128
    color = (int(16 + 0.257 * r + 0.504 * g + 0.098 * b), int(128 - 0.148 * r - 0.291 * g + 0.439 * b), int(128 + 0.439 * r - 0.368 * g - 0.071 * b))
    samples = []
    for f in range(frames):
        radius = size * (f + 1) / (2 * frames)
        inside = lambda x, y: (x - size / 2) ** 2 + (y - size / 2) ** 2 <= radius ** 2
        sl = Bits()
        sl.ue(0), sl.ue(7), sl.ue(0), sl.u(4, 0), sl.ue(f % 2), sl.u(1, 0), sl.u(1, 0), sl.ue(0)
        for my in range(mbs):
            for mx in range(mbs):
                sl.ue(25)  # I_PCM
                sl.align()
                sl.raw(color[0] if inside(mx * 16 + i % 16, my * 16 + i // 16) else 16 for i in range(256))
                for c in (1, 2):
                    sl.raw(color[c] if inside(mx * 16 + 2 * (i % 8), my * 16 + 2 * (i // 8)) else 128 for i in range(64))
        nal = sl.nal(0x65)
        samples.append(struct.pack(">I", len(nal)) + nal)

    def box(kind, *parts):
        body = b"".join(parts)
        return struct.pack(">I", 8 + len(body)) + kind + body

    def full(kind, version, flags, *parts):
        return box(kind, struct.pack(">I", version << 24 | flags), *parts)

    ms = 1000 * frames // fps
    matrix = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    avcc = box(b"avcC", bytes([1, 66, 0xC0, 30, 0xFF, 0xE1]), struct.pack(">H", len(sps)), sps, b"\x01", struct.pack(">H", len(pps)), pps)
    avc1 = box(b"avc1", bytes(6), struct.pack(">HHH", 1, 0, 0), bytes(12), struct.pack(">HHIIIH", size, size, 0x480000, 0x480000, 0, 1),
               bytes(32), struct.pack(">Hh", 0x18, -1), avcc)

    def moov(offset):
        stbl = box(b"stbl", full(b"stsd", 0, 0, struct.pack(">I", 1), avc1),
                   full(b"stts", 0, 0, struct.pack(">III", 1, frames, 1000 // fps)),
                   full(b"stsc", 0, 0, struct.pack(">IIII", 1, 1, frames, 1)),
                   full(b"stsz", 0, 0, struct.pack(">II", 0, frames), b"".join(struct.pack(">I", len(s)) for s in samples)),
                   full(b"stco", 0, 0, struct.pack(">II", 1, offset)))
        minf = box(b"minf", full(b"vmhd", 0, 1, bytes(8)), box(b"dinf", full(b"dref", 0, 0, struct.pack(">I", 1), full(b"url ", 0, 1))), stbl)
        mdia = box(b"mdia", full(b"mdhd", 0, 0, struct.pack(">IIIIHH", 0, 0, 1000, ms, 0x55C4, 0)),
                   full(b"hdlr", 0, 0, bytes(4), b"vide", bytes(12), b"VideoHandler\x00"), minf)
        tkhd = full(b"tkhd", 0, 3, struct.pack(">IIIII", 0, 0, 1, 0, ms), bytes(8), struct.pack(">HHHH", 0, 0, 0, 0), matrix,
                    struct.pack(">II", size << 16, size << 16))
        mvhd = full(b"mvhd", 0, 0, struct.pack(">IIIIIH", 0, 0, 1000, ms, 0x10000, 0x100), bytes(10), matrix, bytes(24), struct.pack(">I", 2))
        return box(b"moov", mvhd, box(b"trak", tkhd, mdia))

    ftyp = box(b"ftyp", b"isom", struct.pack(">I", 512), b"isomiso2avc1mp41")
    head = len(ftyp) + len(moov(0)) + 8
    return ftyp + moov(head) + box(b"mdat", *samples)


@route("v1/meditation/addMerit")
def add_merit(r):
    tool, score = r.p.get("type", ""), int(r.p.get("score") or 0)
    if tool not in TOOLS.values() or score < 0:
        raise Fail("参数错误")
    data = load("merit.json")
    key = (r.user["id"] if r.user else "guest") + ":" + tool + ":" + today().strftime("%Y%m%d")
    data["merit"][key] = min(data["merit"].get(key, 0) + score, DAILY_CAP)
    save("merit.json", data)
    return ok({"today_merit": data["merit"][key], "remain_merit": DAILY_CAP - data["merit"][key]})


# ---------------------------------------------------------------- to-dos and "我的"
LUNAR_MONTHS = "正二三四五六七八九十冬腊"
LUNAR_DAYS = ["初" + c for c in "一二三四五六七八九十"] + ["十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十"] + \
    ["廿" + c for c in "一二三四五六七八九"] + ["三十"]


def lunar_table():
    """Lunar years 1901-2099: the solar date of 正月初一 and the months in order ("month:days", a leap month negative),
    as the app's calendar library (lunar-java 1.3.9, LunarYear.getMonthsInYear) gives them."""
    if not hasattr(lunar_table, "data"):
        with open(os.path.join(HERE, "data", "lunar.json"), encoding="utf-8") as f:
            lunar_table.data = {int(y): (datetime.date.fromisoformat(v[0]), [tuple(map(int, m.split(":"))) for m in v[1].split(",")])
                                for y, v in json.load(f).items()}
    return lunar_table.data


def lunar_to_solar(y, m, d):
    """The solar date of lunar year y, month m (negative: the leap month), day d (past the month's end: its last day)."""
    start, months = lunar_table()[y]
    offset = 0
    for month, days in months:
        if month == m:
            return start + datetime.timedelta(days=offset + min(d, days) - 1)
        offset += days
    if m < 0:  # a leap month in a year without it: the month itself
        return lunar_to_solar(y, -m, d)
    raise ValueError("no lunar month %s in %s" % (m, y))


def todo_when(t):
    """The datetime of the next occurrence from today (a date given as lunar is read as lunar)."""
    y, m, d = int(t.get("year") or today().year), int(t.get("month") or 1), int(t.get("day") or 1)
    h, mi = int(t.get("hour") or 0), int(t.get("minute") or 0)
    yearly = str(t.get("type")) in ("1", "2") or t.get("repeat") == "1y"
    if t.get("is_lunar") == "2":
        first = max(y, today().year - 1) if yearly or t.get("ignore_year") == "2" else y
        years = range(first, max(first, today().year + 1) + 1)
        for ly in years:
            day = lunar_to_solar(ly, m, d)
            if day >= today() or ly == years[-1]:
                return datetime.datetime.combine(day, datetime.time(h, mi))
    try:
        start = datetime.datetime(y, m, d, h, mi)
    except ValueError:
        start = datetime.datetime(y, 1, 1)
    when, k = start, 0
    months = 12 if yearly else 1 if t.get("repeat") == "1m" else 0
    days = {"1d": 1, "1w": 7}.get(t.get("repeat"), 0) if not yearly else 0
    while when.date() < today() and (months or days):
        k += 1
        if days:
            when = start + datetime.timedelta(days=days * k)
            continue
        n = start.year * 12 + start.month - 1 + months * k
        try:
            when = start.replace(year=n // 12, month=n % 12 + 1)
        except ValueError:  # no such day that month (29 February, the 31st): the next period
            pass
    return when


def todo_date_text(t, when):
    """The date as the app shows it: a lunar one in lunar words (四月十五), a solar one as the next date, with the time
    unless the time is left out."""
    timed = t.get("hour") not in (None, "") and t.get("ignore_time") != "2"
    if t.get("is_lunar") == "2":
        m, d = int(t.get("month") or 1), int(t.get("day") or 1)
        text = ("闰" if m < 0 else "") + LUNAR_MONTHS[abs(m) - 1] + "月" + LUNAR_DAYS[d - 1]
    else:
        text = when.strftime("%Y-%m-%d")
    return text + (when.strftime(" %H:%M") if timed else "")


def todo_conf_text(r, kind, key):
    """The word init_info's todo_conf gives a remind or repeat key (the one the app shows in its options)."""
    items = init_info(r)["data"]["todo_conf"][kind]
    return next((i["value"] for i in items if i["key"] == key), key)


def todo_scheme(t, **extra):
    return "bxwnl://todo_show?params=" + json.dumps(dict({"id": t["id"], "type": str(t["type"])}, **extra), separators=(",", ":"))


def todo_view(t):
    when = todo_when(t)
    days = (when.date() - today()).days
    return {"id": t["id"], "type": t["type"], "icon": "", "title": t["title"], "title_color": "#333333",
            "distance_text": "今天" if days == 0 else ("%d天后" % days if days > 0 else "已过%d天" % -days),
            "distance_color": "#E03C3C" if days <= 3 else "#999999", "scheme": todo_scheme(t),
            "time_text": todo_date_text(t, when), "calendar_type": "农历" if t.get("is_lunar") == "2" else "公历",
            "timestamp": int(time.mktime(when.timetuple()))}


def my_todos(r):
    u = need_user(r)
    return [t for t in load("todos.json")["items"] if t["user"] == u["id"]]


@route("v1/todo/saveTodo")
def save_todo(r):
    u = need_user(r)
    if not (r.p.get("title") or "").strip():
        raise Fail("请输入标题")
    data = load("todos.json")
    fields = {k: r.p.get(k, "") for k in ("type", "title", "remind", "repeat", "is_lunar", "ignore_year", "ignore_time",
                                          "year", "month", "day", "hour", "minute")}
    old = next((t for t in data["items"] if r.p.get("id") and t["id"] == r.p.get("id") and t["user"] == u["id"]), None)
    if old:
        old.update(fields)
        t = old
    else:
        t = dict(fields, id=str(data["next_id"]), user=u["id"])
        data["next_id"] += 1
        data["items"].append(t)
    save("todos.json", data)
    # the detail opens in place of the add/edit page: the router finishes the page that opens a scheme with jump_type _self
    return ok({"id": t["id"], "jump_scheme": todo_scheme(t, jump_type="_self")}, "保存成功")


def find_todo(r):
    t = next((t for t in my_todos(r) if t["id"] == r.p.get("id")), None)
    if t is None:
        raise Fail("提醒不存在")
    return t


@route("v1/todo/edit")
def edit_todo(r):
    t = find_todo(r)
    info = {k: t.get(k, "") for k in ("id", "type", "title", "repeat", "is_lunar", "ignore_year", "ignore_time", "year", "month", "day", "hour", "minute")}
    try:
        info["remind"] = json.loads(t.get("remind") or "[]")
    except ValueError:
        info["remind"] = []
    return ok({"todo": info})


@route("v1/todo/del")
def del_todo(r):
    t = find_todo(r)
    data = load("todos.json")
    data["items"] = [x for x in data["items"] if x["id"] != t["id"]]
    save("todos.json", data)
    return ok(message="删除成功")


@route("v1/todo/show")
def show_todo(r):
    t = find_todo(r)
    v = todo_view(t)
    names = {"0": "日程", "1": "生日", "2": "纪念日"}
    when_text = ("农历" + v["time_text"] + "（%s）" % todo_when(t).strftime("%Y-%m-%d")) if t.get("is_lunar") == "2" else v["time_text"]
    # 分享 shares the reminder's card: a server page drawn from the reminder, in the app's share popup (share type img)
    card = {"title": t["title"], "date": when_text, "day": v["distance_text"]}
    share = "bxwnl://share?params=" + quote(json.dumps({"type": "img", "webview_path": "html/todo/share",
                                                        "webview_params": json.dumps(card, ensure_ascii=False), "umeng_pre": "todo_"}, ensure_ascii=False))
    items = [{"name": "类型", "content": names.get(str(t["type"]), "日程")}, {"name": "时间", "content": when_text}]
    if str(t["type"]) == "0":
        items.append({"name": "重复", "content": todo_conf_text(r, "repeat", t.get("repeat") or "none")})
    remind = json.loads(t.get("remind") or "[]")
    items.append({"name": "提醒", "content": "、".join(todo_conf_text(r, "remind", k) for k in remind) or todo_conf_text(r, "remind", "none")})
    return ok({"id": t["id"], "type": t["type"], "banner_img": "", "banner_title": t["title"], "banner_sub_title": v["distance_text"],
               "banner_time_text": when_text, "share_scheme": share, "is_self": 1, "items": items})


@route("v1/todo/list")
def list_todo(r):
    typ = r.p.get("type", "")
    todos = sorted((t for t in my_todos(r) if typ == "" or str(t["type"]) == typ), key=todo_when)
    page = r.p.get("page") or today().strftime("%Y%m01")
    month = datetime.datetime.strptime(page[:6] + "01", "%Y%m%d")
    groups = {}
    for t in todos:
        groups.setdefault(todo_when(t).strftime("%Y%m"), []).append(todo_view(t))
    keys = sorted(k for k in groups if k >= month.strftime("%Y%m"))
    nxt = keys[1] + "01" if len(keys) > 1 else ""
    cur = keys[0] if keys else month.strftime("%Y%m")
    lst = [{"title": "%s年%s月" % (cur[:4], int(cur[4:])), "scheme": "", "todos": groups[cur]}] if keys else []
    return ok({"show_footer": 0 if nxt else 1, "page_text": "没有更多了" if not nxt else "", "nextPage": int(nxt) if nxt else 0, "list": lst})


def lucky_days(yiji, month):
    """The lucky days of filter yiji in the month of the date month."""
    d, out = month.replace(day=1), []
    while d.month == month.month:
        if hval("jiri", yiji, d) < 0.3:
            out.append(d)
        d += datetime.timedelta(days=1)
    return out


@route("v1/todo/calendarTodos")
def calendar_todos(r):
    month = datetime.datetime.strptime((r.p.get("date") or today().strftime("%Y%m01"))[:6] + "01", "%Y%m%d").date()
    days = {}
    if r.user:
        for t in my_todos(r):
            v = todo_view(t)
            v["calendar_type"] = " " + v["calendar_type"]  # shown after the title
            w = todo_when(t).date()
            if (w.year, w.month) == (month.year, month.month):
                days.setdefault(w.strftime("%Y%m%d"), []).append({k: v[k] for k in ("title", "time_text", "calendar_type", "scheme", "timestamp")})
    yiji = r.p.get("yiji_id") or ""
    jiri = [d.strftime("%Y%m%d") for d in lucky_days(yiji, month)] if yiji else []
    return ok({"list": [{"date": k, "events": v} for k, v in sorted(days.items())], "jiri": jiri})


@route("v1/user/home")
def user_home(r):
    try:
        used = json.loads(r.p.get("record_tool_use") or "{}")
    except ValueError:
        used = {}
    names = {"compass": "罗盘", "almanac": "黄历", "tide": "潮汐", "wooden_fish": "木鱼", "beads": "念珠"}
    recent = [t for lst in used.values() for t in lst][:8] if isinstance(used, dict) else []
    tools = [{"name": names.get(t, t), "icon": "", "scheme": "bxwnl://" + t} for t in recent] or \
        [{"name": n, "icon": "", "scheme": "bxwnl://" + k} for k, n in list(names.items())[:4]]
    todos = sorted(my_todos(r), key=todo_when)[:3] if r.user else []
    return ok({"headerInfo": {"desc": "今天是%s" % today().strftime("%Y年%m月%d日"), "desc_scheme": ""},
               "todo_title_desc": "生日、纪念日、日程", "todo_more_text": "全部", "todo_more_icon": "", "todo_more_scheme": "bxwnl://todo_list",
               "tools": {"title": "常用工具", "more_text": "更多", "more_scheme": web_scheme("webview/tools/index"), "list": tools},
               "todos": [todo_view(t) for t in todos], "ad_data": {}})


@route("v1/notice/noticeNum")
def notice_num(r):
    return ok({"num": len(load("notices.json")["notices"]) if r.user else 0})


@route("v1/notice/noticeSwitchConf")
def notice_conf(r):
    u = need_user(r)
    sw = load("settings.json")["notice_switch"].get(u["id"], {})
    return ok({"push": sw.get("push", "2"), "notice": sw.get("notice", "2")})


@route("v1/notice/noticeSwitch")
def notice_switch(r):
    u = need_user(r)
    typ, on = r.p.get("type"), r.p.get("is_open")
    if typ not in ("push", "notice") or on not in ("1", "2"):
        raise Fail("参数错误")
    s = load("settings.json")
    s["notice_switch"].setdefault(u["id"], {})[typ] = on
    save("settings.json", s)
    return ok()


@route("v1/help/feedback")
def feedback(r):
    if not (r.p.get("content") or r.p.get("imgs")):
        raise Fail("请输入反馈内容")
    s = load("settings.json")
    s["feedback"].append({"user": r.user["id"] if r.user else "", "content": r.p.get("content", ""), "imgs": r.p.get("imgs", ""), "time": int(time.time())})
    save("settings.json", s)
    return ok(message="感谢您的反馈")


# ---------------------------------------------------------------- account
@route("v1/common/sendcode")
def send_code(r):
    mobile = r.p.get("mobile") or ""
    if len(mobile) != 11 or not mobile.isdigit():
        raise Fail("请输入正确的手机号")
    data = load("accounts.json")
    code = "%06d" % random.SystemRandom().randint(0, 999999)
    data["codes"][mobile] = {"code": code, "expires": int(time.time()) + 600}
    save("accounts.json", data)
    log("SMS code for %s: %s" % (mobile, code))
    return ok(message="验证码已发送")


def check_code(data, mobile, code):
    c = data["codes"].get(mobile or "")
    if not c or c["code"] != code or c["expires"] < time.time():
        raise Fail("验证码错误或已过期")
    del data["codes"][mobile]


def login_user(data, mobile):
    users = data["users"]
    u = next((u for u in users.values() if u["mobile"] == mobile), None)
    if u is None:
        uid = str(len(users) + 1000)
        u = users[uid] = {"id": uid, "mobile": mobile, "nickname": "用户" + mobile[-4:], "avatar": "", "status": "1", "gender": "0",
                          "birthday_year": "", "birthday_month": "", "birthday_day": "", "birthday_hour": "", "birthday_min": "",
                          "birthday_lunar": "1", "city_code": "", "nickname_changes": []}
    token = hashlib.sha1(os.urandom(16)).hexdigest()
    u["token"], u["token_secret"] = token, hashlib.sha1(os.urandom(16)).hexdigest()
    data["tokens"][token] = u["id"]
    return u


@route("v1/oauth/mobile")
def oauth_mobile(r):
    data = load("accounts.json")
    check_code(data, r.p.get("mobile"), r.p.get("code"))
    u = login_user(data, r.p.get("mobile"))
    save("accounts.json", data)
    return ok(public_user(u), "登录成功")


@route("v1/oauth/oneClickLogin")
def one_click(r):
    raise Fail("一键登录不可用，请使用短信验证码登录")


@route("v1/oauth/wechatlogin")
def wechat_login(r):
    data = load("accounts.json")
    uid = data["wechat"].get(r.p.get("unionid") or "")
    if not uid or uid not in data["users"]:
        return {"code": 99, "message": "请绑定手机号", "data": {}}
    u = login_user(data, data["users"][uid]["mobile"])
    save("accounts.json", data)
    return ok(public_user(u), "登录成功")


@route("v1/oauth/wechatloginbind")
def wechat_bind(r):
    data = load("accounts.json")
    check_code(data, r.p.get("mobile"), r.p.get("mobile_code"))
    u = login_user(data, r.p.get("mobile"))
    if r.p.get("unionid"):
        data["wechat"][r.p["unionid"]] = u["id"]
    if r.p.get("iconurl") and not u["avatar"]:
        u["avatar"] = r.p["iconurl"]
    save("accounts.json", data)
    return ok(public_user(u), "绑定成功")


@route("v1/oauth/destroy")
def destroy(r):
    u = need_user(r)
    data = load("accounts.json")
    data["users"].pop(u["id"], None)
    data["tokens"] = {t: i for t, i in data["tokens"].items() if i != u["id"]}
    data["wechat"] = {k: i for k, i in data["wechat"].items() if i != u["id"]}
    save("accounts.json", data)
    todos = load("todos.json")
    todos["items"] = [t for t in todos["items"] if t["user"] != u["id"]]
    save("todos.json", todos)
    return ok(message="账号已注销")


@route("v1/common/uploadImg")
def upload_img(r):
    f = r.files.get("publish_img")
    if f is None:
        raise Fail("请选择图片")
    data = load("uploads.json")
    fid = str(data["next_id"])
    data["next_id"] += 1
    os.makedirs(os.path.join(STATE, "uploads"), exist_ok=True)
    with open(os.path.join(STATE, "uploads", fid), "wb") as out:
        out.write(f)
    w, h = jpeg_size(f)
    data["files"][fid] = {"type": r.p.get("type", ""), "size": len(f)}
    save("uploads.json", data)
    return ok({"fileId": fid, "filePath": "/uploads/" + fid, "fileUrl": r.absolute("/uploads/" + fid), "width": w, "height": h, "size": len(f)})


def jpeg_size(b):
    i = 2
    while i + 9 < len(b):
        if b[i] != 0xFF:
            break
        marker, length = b[i + 1], int.from_bytes(b[i + 2:i + 4], "big")
        if marker in (0xC0, 0xC2):
            return int.from_bytes(b[i + 7:i + 9], "big"), int.from_bytes(b[i + 5:i + 7], "big")
        i += 2 + length
    return 0, 0


def modify(r, **fields):
    u = need_user(r)
    data = load("accounts.json")
    data["users"][u["id"]].update(fields)
    save("accounts.json", data)
    return ok(message="修改成功")


@route("v1/user/modifyavatar")
def modify_avatar(r):
    fid = r.p.get("avatar") or ""
    if fid not in load("uploads.json")["files"]:
        raise Fail("图片不存在")
    return modify(r, avatar=r.absolute("/uploads/" + fid))


@route("v1/user/modifyBirthday")
def modify_birthday(r):
    try:
        datetime.datetime(int(r.p["year"]), int(r.p["month"]), int(r.p["day"]), int(r.p.get("hour") or 0), int(r.p.get("minute") or 0))
    except (KeyError, ValueError):
        raise Fail("日期不正确")
    return modify(r, birthday_year=r.p["year"], birthday_month=r.p["month"], birthday_day=r.p["day"], birthday_hour=r.p.get("hour", ""),
                  birthday_min=r.p.get("minute", ""), birthday_lunar="2" if r.p.get("is_lunar") == "2" else "1")


@route("v1/user/modifyGender")
def modify_gender(r):
    g = r.p.get("gender")
    return modify(r, gender=g if g in ("1", "2", "保密") else "0")


NICK_TIMES = 3


def nick_changes_this_month(u):
    return [t for t in u.get("nickname_changes", []) if datetime.date.fromtimestamp(t).strftime("%Y%m") == today().strftime("%Y%m")]


@route("v1/user/nicknameModifyTimes")
def nick_times(r):
    left = NICK_TIMES - len(nick_changes_this_month(need_user(r)))
    return ok({"desc": "每月可修改%d次，本月还可修改%d次" % (NICK_TIMES, left), "max_words": 12, "min_words": 2, "times": left})


@route("v1/user/modifyNickname")
def modify_nick(r):
    u = need_user(r)
    nick = (r.p.get("nickname") or "").strip()
    if not 2 <= len(nick) <= 12:
        raise Fail("昵称长度为2-12个字")
    done = nick_changes_this_month(u)
    if len(done) >= NICK_TIMES:
        raise Fail("本月修改次数已用完")
    return modify(r, nickname=nick, nickname_changes=done + [int(time.time())])


# ---------------------------------------------------------------- rivers
def river_info(r, rv, fav):
    now = river_reading(rv, time.time())
    return {"river_id": rv["river_id"], "name": rv["name"], "type": rv["type"], "desc": rv["desc"], "l_card_title": "当前" + rv["type"],
            "l_card_subtitle": datetime.datetime.now().strftime("%m-%d %H:00"), "l_card_content": "%.2f" % now,
            "l_card_content_sub": "米" if rv["type"] == "水位" else "立方米/秒", "r_card_title": "24小时变化",
            "r_card_subtitle": "", "r_card_content": "%+.2f" % (now - river_reading(rv, time.time() - 86400)), "r_card_content_sub": "",
            "desc_1": rv["basin"], "desc_2": "", "fav_status": "2" if fav else "1",
            "scheme": river_scheme(rv["river_id"]), "shareScheme": ""}


def river_scheme(river_id):
    # the app's router reads a scheme's parameters from one url-encoded JSON object, "params"
    return "bxwnl://river?params=" + quote(json.dumps({"river_id": river_id}, separators=(",", ":")))


def river_reading(rv, t):
    day = t / 86400.0
    return rv["base"] + rv["amp"] * (0.5 + 0.5 * math.sin(2 * math.pi * (day / 365.0 - 0.3))) + rv["amp"] * 0.05 * math.sin(day * 2.1)


def find_river(r):
    rv = next((x for x in load("rivers.json")["rivers"] if x["river_id"] == r.p.get("river_id")), None)
    if rv is None:
        raise Fail("站点不存在")
    return rv


@route("v1/river/show")
def river_show(r):
    rv = find_river(r)
    favs = load("favourites.json")["rivers"].get(r.user["id"], []) if r.user else []
    now = time.time()
    pts = [(now - (29 - i) * 86400, river_reading(rv, now - (29 - i) * 86400)) for i in range(30)]
    ys = [p[1] for p in pts]
    chart = {"name": "近30天" + rv["type"], "umeng_stats_param": "river_chart", "desc": "", "x_step": 5, "x_max": 29, "x_min": 0,
             "y_max": round(max(ys) + 1, 1), "y_min": round(min(ys) - 1, 1),
             "datas": [{"x_val": i, "x_text": datetime.datetime.fromtimestamp(t).strftime("%m-%d"), "y_val": round(v, 2), "tips": "%.2f" % v}
                       for i, (t, v) in enumerate(pts)]}
    same = [x for x in load("rivers.json")["rivers"] if x["basin"] == rv["basin"]]
    return ok({"info": river_info(r, rv, rv["river_id"] in favs), "charts": [chart],
               "watershedDatas": {"title": rv["basin"] + "流域", "watershedStations": [{"name": x["name"], "scheme": river_scheme(x["river_id"])} for x in same]}})


@route("v1/river/favRiver", "v1/river/unfavRiver")
def river_fav(r):
    u = need_user(r)
    rv = find_river(r)
    data = load("favourites.json")
    lst = data["rivers"].setdefault(u["id"], [])
    if r.path.endswith("unfavRiver"):
        if rv["river_id"] in lst:
            lst.remove(rv["river_id"])
        msg = "已取消收藏"
    else:
        if rv["river_id"] not in lst:
            lst.append(rv["river_id"])
        msg = "收藏成功"
    save("favourites.json", data)
    return ok(message=msg)


@route("v1/river/favRivers")
def river_favs(r):
    u = need_user(r)
    ids = load("favourites.json")["rivers"].get(u["id"], [])
    rivers = [river_info(r, x, True) for x in load("rivers.json")["rivers"] if x["river_id"] in ids]
    part, nxt = page_of(rivers, r)
    return ok({"rivers": part, "next_page": nxt})


# ---------------------------------------------------------------- ponds
def distance_km(lon1, lat1, lon2, lat2):
    p = math.pi / 180
    a = 0.5 - math.cos((lat2 - lat1) * p) / 2 + math.cos(lat1 * p) * math.cos(lat2 * p) * (1 - math.cos((lon2 - lon1) * p)) / 2
    return 12742 * math.asin(math.sqrt(a))


def pond_view(r, p, fav_time=0):
    comments = [c for c in load("comments.json")["comments"] if c["pond_id"] == p["pond_id"]]
    out = {k: p[k] for k in ("pond_id", "name", "address", "status", "add_time", "fishs", "latitude", "longitude", "price", "desc", "verify", "pond_type")}
    out.update(total_comment=len(comments), thumb=r.absolute("/static/pond/%s.png" % p["pond_id"]), status_prompt="", status_text="营业中",
               distance="", fav_time=fav_time, user_pond_id="", pond_type=[t["name"] for t in p["pond_type"]])  # the app lists type names
    loc = (r.p.get("location") or "").split(",")
    if len(loc) == 2:
        try:
            out["distance"] = "%.1fkm" % distance_km(float(loc[0]), float(loc[1]), p["longitude"], p["latitude"])
        except ValueError:
            pass
    return out


@route("v1/pond/list")
def pond_list(r):
    ponds = load("ponds.json")["ponds"]
    city = r.p.get("pond_city") or r.p.get("city_code") or ""
    if city:
        ponds = [p for p in ponds if p["city"][:4] == city[:4]]
    kw = (r.p.get("keyword") or "").strip()
    if kw:
        ponds = [p for p in ponds if kw in p["name"] or kw in p["address"] or kw in p["fishs"]]
    rt, rv = r.p.get("range_type"), r.p.get("range_value") or ""
    loc = (r.p.get("location") or "").split(",")
    here = (float(loc[0]), float(loc[1])) if len(loc) == 2 and all(x.replace(".", "", 1).replace("-", "", 1).isdigit() for x in loc) else None
    if rt == "1" and here and rv:
        ponds = [p for p in ponds if distance_km(here[0], here[1], p["longitude"], p["latitude"]) <= float(rv)]
    elif rt == "4" and rv:
        ponds = [p for p in ponds if p["district"] == rv]
    for part in (r.p.get("filt_value") or "").split("|"):
        if ":" in part:
            typ, ids = part.split(":", 1)
            wanted = set(ids.split(","))
            if typ == "pond_type":
                ponds = [p for p in ponds if any(str(t["id"]) in wanted for t in p["pond_type"])]
    order = r.p.get("order_type") or ""
    order = {"1": "distance", "2": "new", "3": "comment"}.get(order, order)  # the app sends init_info's pond_search ids
    if order == "distance" and here:
        ponds.sort(key=lambda p: distance_km(here[0], here[1], p["longitude"], p["latitude"]))
    elif order == "new":
        ponds.sort(key=lambda p: -p["add_time"])
    elif order == "comment":
        cs = load("comments.json")["comments"]
        ponds.sort(key=lambda p: -sum(1 for c in cs if c["pond_id"] == p["pond_id"]))
    part, nxt = page_of([pond_view(r, p) for p in ponds], r)
    return ok({"ponds": part, "total": len(ponds), "next_page": nxt})  # no activity card (ad_data) to show


@route("v1/pond/favorites")
def pond_favs(r):
    u = need_user(r)
    favs = load("favourites.json")["ponds"].get(u["id"], {})
    ponds = [pond_view(r, p, favs[p["pond_id"]]) for p in load("ponds.json")["ponds"] if p["pond_id"] in favs]
    ponds.sort(key=lambda p: -p["fav_time"])
    for p in ponds:  # the row shows the text as it comes
        p["fav_time"] = time.strftime("%Y-%m-%d 收藏", time.localtime(p["fav_time"]))
    part, nxt = page_of(ponds, r)
    return ok({"ponds": part, "next_page": nxt})


@route("v1/pond/favorite", "v1/pond/unfavorite")
def pond_fav(r):
    u = need_user(r)
    pid = r.p.get("pond_id") or ""
    if not any(p["pond_id"] == pid for p in load("ponds.json")["ponds"]):
        raise Fail("钓场不存在")
    data = load("favourites.json")
    favs = data["ponds"].setdefault(u["id"], {})
    if r.path.endswith("unfavorite"):
        favs.pop(pid, None)
        msg = "已取消收藏"
    else:
        favs[pid] = int(time.time())
        msg = "收藏成功"
    save("favourites.json", data)
    return ok(message=msg)


@route("v1/pond/detail")
def pond_detail(r):
    pid = r.p.get("pond_id") or ""
    p = next((x for x in load("ponds.json")["ponds"] if x["pond_id"] == pid), None)
    if p is None:
        raise Fail("钓场不存在")
    album = load("albums.json")["ponds"].get(pid, [])
    images = [{"img_id": n, "url": r.absolute("/static/album/%s.png" % n), "url_small": r.absolute("/static/album/%s_s.png" % n),
               "url_big": r.absolute("/static/album/%s_b.png" % n), "is_video": "0"} for n in album[:5]]
    fav = r.user is not None and pid in load("favourites.json")["ponds"].get(r.user["id"], {})
    base = [{"style": "top", "location": "%s,%s" % (p["longitude"], p["latitude"]),
             "sub_data": [{"name": t["name"]} for t in p["pond_type"]] + [{"name": v} for v in p["verify"]],
             "targetModel": {"title": p["name"], "desc": p["address"], "text": p["fishs"], "target_val": pid}},
            {"style": "tips", "title": "收费", "desc": p["price"], "title_color": "#FF6A00"},
            {"style": "tips", "title": "鱼种", "desc": p["fishs"]},
            {"style": "tips", "title": "简介", "desc": p["desc"]}]
    if p.get("rule"):
        base.append({"style": "rule", "desc": p["rule"]})
    comments = pond_comments(r)["data"]
    return ok({"pond_id": pid, "baseinfo": base,
               "mediainfo": {"images": images, "images_num": len(album), "is_possess_album": "1" if album else "0", "pondId": pid,
                             "pond_album_num": len(album)},
               "weatherConf": {"city_code": p["city"], "lonlat": "%s,%s" % (p["longitude"], p["latitude"])},
               "actionStatus": {"favorite": "1" if fav else "0"},
               "comment": {"total": comments["total"], "comments": comments["comments"][:3]},
               "nearbyPonds": [], "moreInfo": []})


@route("v1/pond/comments")
def pond_comments(r):
    pid = r.p.get("pond_id")
    ponds = {p["pond_id"]: p for p in load("ponds.json")["ponds"]}
    cs = sorted((c for c in load("comments.json")["comments"] if c["pond_id"] == pid), key=lambda c: -c["audit_time"])
    out = []
    for c in cs:
        p = ponds.get(c["pond_id"], {})
        out.append(dict({k: v for k, v in c.items() if k != "audit_time"}, pond_name=p.get("name", ""), pond_thumb=r.absolute("/static/pond/%s.png" % pid),
                        images=[dict(i, url=r.absolute(i["url"]), url_big=r.absolute(i["url_big"]), url_small=r.absolute(i["url_small"])) for i in c["images"]],
                        images_total=len(c["images"]), style=1, audit_time_text=datetime.date.fromtimestamp(c["audit_time"]).strftime("%Y-%m-%d")))
    part, nxt = page_of(out, r)
    return ok({"comments": part, "total": len(out), "next_page": nxt})


@route("v1/pond/pondalbum", "v1/fishingshop/album")
def album(r):
    albums = load("albums.json")
    names = albums["shops"].get(r.p.get("shop_id") or "", []) if "fishingshop" in r.path else albums["ponds"].get(r.p.get("pond_id") or "", [])
    imgs = [{"img_id": n, "url": r.absolute("/static/album/%s.png" % n), "url_small": r.absolute("/static/album/%s_s.png" % n),
             "url_big": r.absolute("/static/album/%s_b.png" % n)} for n in names]
    part, nxt = page_of(imgs, r, 20)
    return ok({"list": part, "next_page": nxt})


# ---------------------------------------------------------------- server pages (H5)
PAGES = {"html/tool/explain": "名词解释", "html/tool/shichendetail": "时辰宜忌", "html/tool/jieqilist": "二十四节气",
         "html/tool/bazhai": "八宅风水", "html/tool/jiri": "择吉日", "html/tool/dressingColor": "穿衣五行", "html/about/agreement": "用户协议",
         "html/about/privacy": "隐私政策", "html/help/feedback": "意见反馈", "webview/Meditation/home": "静心",
         "webview/notice/index": "消息通知", "webview/help/feedbacks": "我的反馈", "html/todo/share": "提醒", "webview/tools/index": "全部工具"}
# the meditation tools and the tools the app opens by its own scheme, as the pages link them
MEDITATION_TOOLS = [("wooden_fish", "敲木鱼"), ("beads", "转佛珠"), ("burn_incense", "烧香"), ("song_bowl", "颂钵"),
                    ("fireworks", "放烟花"), ("throw_coin", "投币")]
APP_TOOLS = [("compass", "罗盘"), ("original_compass", "指南针"), ("date_change", "日期换算"), ("tide_wave", "潮汐"),
             ("water_level", "水位"), ("asl_pa", "海拔气压")] + MEDITATION_TOOLS


def page(r):
    title = PAGES[r.path]
    shown = {k: v for k, v in r.p.items() if k in ("date", "type", "day", "angle", "navbar_height", "style", "title")}
    rows = "".join("<li>%s: %s</li>" % (k, html.escape(v)) for k, v in sorted(shown.items()))
    extra = ""
    if r.path == "webview/notice/index":
        extra = "".join("<li>%s</li>" % html.escape(n["title"]) for n in load("notices.json")["notices"])
    if r.path in ("webview/Meditation/home", "webview/tools/index"):
        extra = "".join("<li><a href='bxwnl://%s'>%s</a></li>" % (k, n) for k, n in (MEDITATION_TOOLS if "Meditation" in r.path else APP_TOOLS))
    if r.path == "html/tool/jiri":
        # this month's and next month's lucky days of the filter asked for (all filters when none is)
        cfg = init_info(r)["data"]["jiri_filter"]
        this = today().replace(day=1)
        months = (this, (this + datetime.timedelta(days=32)).replace(day=1))
        extra = "".join("<li>%s: %s</li>" % (html.escape(j["name"]), " ".join(d.strftime("%m月%d日") for m in months for d in lucky_days(j["id"], m)))
                        for j in cfg if j["id"] != "0" and r.p.get("id") in (None, "", j["id"]))
    if r.path == "html/tool/bazhai" and shown.get("angle"):
        dirs = ["北", "东北", "东", "东南", "南", "西南", "西", "西北"]
        extra = "<li>坐向: %s</li>" % dirs[int((float(shown["angle"]) + 22.5) % 360 // 45)]
    if r.path == "html/help/feedback":
        extra = "<li><a href='bxwnl://feedback?params=%s'>我的反馈</a></li>" % quote(json.dumps({"need_login": "1"}, separators=(",", ":")))
    return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>%s</title></head><body><h1>%s</h1><ul>%s%s</ul></body></html>" % (title, title, rows, extra)


# ---------------------------------------------------------------- HTTP plumbing
class Req:
    pass


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        log(self.address_string(), fmt % args)

    def do_GET(self):
        self.handle_any(b"")

    def do_POST(self):
        n = int(self.headers.get("Content-Length") or 0)
        self.handle_any(self.rfile.read(n))

    def handle_any(self, body):
        u = urlparse(self.path)
        r = Req()
        r.host = self.headers.get("Host") or "127.0.0.1"
        r.absolute = lambda p: p if p.startswith("http") else "http://%s%s" % (r.host, p)
        r.p = {k: v[-1] for k, v in parse_qs(u.query, keep_blank_values=True).items()}
        r.files = {}
        ctype = self.headers.get("Content-Type") or ""
        if ctype.startswith("multipart/form-data"):
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in msg.iter_parts():
                name = part.get_param("name", header="content-disposition")
                if part.get_filename():
                    r.files[name] = part.get_payload(decode=True)
                else:
                    r.p[name] = part.get_payload(decode=True).decode("utf-8")
        elif body:
            r.p.update({k: v[-1] for k, v in parse_qs(body.decode("utf-8"), keep_blank_values=True).items()})
        r.path = u.path.strip("/")
        parts = r.path.split("/")
        with LOCK:
            acc = load("accounts.json")
            uid = acc["tokens"].get(r.p.get("token") or "")
            r.user = acc["users"].get(uid) if uid else None
            if parts[0] == "weather" and len(parts) >= 2:
                try:
                    return self.send(200, "application/json", json.dumps(weather_provider(r, parts), ensure_ascii=False))
                except Fail as e:
                    return self.send(400, "application/json", json.dumps({"status": "failed", "error": str(e)}))
            if parts[0] == "uploads" and len(parts) == 2 and os.path.exists(os.path.join(STATE, "uploads", os.path.basename(parts[1]))):
                with open(os.path.join(STATE, "uploads", os.path.basename(parts[1])), "rb") as f:
                    return self.send(200, "image/jpeg", f.read())
            if len(parts) == 4 and parts[:2] == ["static", "meditation"] and parts[2] in TOOLS.values():
                return self.send(200, *meditation_file(parts[2], parts[3]))
            if parts[0] == "static" and r.path.endswith(".png"):
                # the other pictures the data lists (ponds, albums, quotes, feeds): a flat image as for the tools
                return self.send(200, *meditation_file(parts[-2], parts[-1]))
            if r.path == load("update.json")["package_url"].strip("/"):
                # the update's package: the stand-in has no real APK, an empty archive stands for it
                return self.send(200, "application/vnd.android.package-archive", b"PK\x05\x06" + bytes(18))
            if r.path in PAGES:
                return self.send(200, "text/html; charset=utf-8", page(r))
            fn = ROUTES.get(r.path)
            if fn is None:
                return self.send(404, "application/json", json.dumps({"code": -404, "message": "not found: " + r.path}))
            try:
                res = fn(r)
            except Fail as e:
                res = {"code": e.code, "message": str(e), "data": {}}
            except (KeyError, ValueError, TypeError) as e:
                log("bad request %s: %r" % (r.path, e))
                res = {"code": -2, "message": "参数错误", "data": {}}
        res = dict({"timestamp": int(time.time()), "tipmsg": ""}, **res)
        self.send(200, "application/json; charset=utf-8", json.dumps(res, ensure_ascii=False))

    def send(self, status, ctype, text):
        data = text.encode("utf-8") if isinstance(text, str) else text
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("CALENDAR_BACKEND_PORT") or 8790)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    log("listening on http://127.0.0.1:%d, state in %s" % (server.server_address[1], os.path.abspath(STATE)))
    server.serve_forever()


if __name__ == "__main__":
    main()
