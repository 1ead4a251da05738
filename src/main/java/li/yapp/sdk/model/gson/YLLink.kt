package li.yapp.sdk.model.gson

class YLLink(val _href: String) {
    fun canLoadUrl() = _href.startsWith("http://") || _href.startsWith("https://")
}
