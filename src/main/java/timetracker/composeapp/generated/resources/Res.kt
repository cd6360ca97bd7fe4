package timetracker.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Written by hand in the form the Compose resources plugin generates; the images are in src/main/resources
object Res {
    object drawable
}

/**
 * Uses an empty qualifier set, so the one XML file under the package's drawable folder serves
 * every configuration.
 */
@OptIn(InternalResourceApi::class)
private fun drawableResource(name: String) = DrawableResource(
    "drawable:$name",
    setOf(ResourceItem(setOf(), "composeResources/timetracker.composeapp.generated.resources/drawable/$name.xml", -1, -1)),
)

/**
 * Built on first access and reused afterwards.
 */
val Res.drawable.icon: DrawableResource by lazy { drawableResource("icon") }

val Res.drawable.user_account: DrawableResource by lazy { drawableResource("user_account") }
