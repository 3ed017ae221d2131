/*
 * Shows one wallpaper with an apply button and acts as the view that a presenter drives through
 * the contract's callbacks. The wallpaper URL must arrive in the fragment arguments, and onCreate
 * hands it to the presenter before any view exists. The view binding lives only from onCreateView
 * to onDestroyView, so callbacks that touch views check it first and skip that work when the view
 * is gone. Errors are hidden through the injected full-screen error presenter, and previews open
 * as a child dialog.
 */
package wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import bindings.MainAppThemesWallpaperFragmentBinding
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperContract
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import errors.FullScreenErrorPresenter
import extensions.placeholderDrawable
import injection.Injectable
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import preview.WallpaperPreviewDialog
import providers.InstanceProvider
import styling.activeButtonBackground
import styling.inactiveButtonBackground
import styling.inactiveTextColor
import toolbar.MainAppToolbar

class WallpaperFragment : MvpAppCompatFragment(), Injectable, WallpaperContract.View {
    companion object {}

    /**
     * onViewCreated reads this to set the title, so it must be assigned before the view is
     * created.
     */
    lateinit var mainAppToolbar: MainAppToolbar

    /**
     * The presenter factory below calls get() on this, so it must be assigned before the presenter
     * is first created.
     */
    lateinit var presenterProvider: InstanceProvider<WallpaperContract.Presenter>

    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

    /**
     * 当前 Fragment 绑定的布局
     */
    private var binding: MainAppThemesWallpaperFragmentBinding? = null

    /**
     * 通过 Moxy[MvpAppCompatFragment] 委托实例化 presenter，
     * 使得 presenter 在 Fragment 重建时仍保持存在，例如配置更改时
     */
    private val presenter by MoxyKtxDelegate(mvpDelegate, WallpaperContract.Presenter::class.java.name + ".presenter") {
        presenterProvider.get()
    }

    override fun hideError() {
        // When the view is gone, neither the loading view nor the error is touched.
        val binding = binding ?: return // 安全获取 binding，如果为空直接返回

        // 隐藏加载视图
        binding.loadingView.visibility = View.GONE

        fullScreenErrorPresenter.hide(binding.root)
    }


    override fun showPreviewDialog(wallpaperUrl: String) {
        // 创建预览对话框实例
        val wallpaperPreviewDialog = WallpaperPreviewDialog()

        // 准备 Bundle 传递必要参数
        val bundle = Bundle().apply {
            // This is the same key that this fragment reads from its own arguments in onCreate.
            putString("wallpaper_url", wallpaperUrl) // 设置壁纸 URL 参数
        }

        // 将 Bundle 参数设置到对话框中
        wallpaperPreviewDialog.arguments = bundle

        // 显示对话框，并使用子 FragmentManager 管理生命周期
        wallpaperPreviewDialog.show(childFragmentManager, null)
    }

    override fun setApplyButtonEnabled(enabled: Boolean) {
        // 获取应用按钮的引用，如果为空直接返回
        val applyButton = binding?.applyButton ?: return

        // 设置按钮的可用状态
        applyButton.isEnabled = enabled

        // 根据按钮状态更新其视觉外观
        if (enabled) {
            // 启用状态：使用 Mocha 主题的背景和文本颜色
            applyButton.background = applyButton.context.activeButtonBackground()
            // The enabled text uses a fixed color resource, while the disabled text color comes
            // from a context styling helper.
            applyButton.setTextColor(applyButton.context.getColor(R.color.mocha_ma5))
        } else {
            // 禁用状态：使用禁用状态的背景和文本颜色
            applyButton.background = applyButton.context.inactiveButtonBackground()
            applyButton.setTextColor(applyButton.context.inactiveTextColor())
        }
    }
    override fun showThumbnail(thumbnail: String) {
        binding?.apply {
            // 显示加载视图
            loadingView.visibility = View.VISIBLE

            // 使用占位符和缩略图URL加载壁纸图片，居中显示
            wallpaperImage.loadImage(
                requireContext().placeholderDrawable(),
                thumbnail,
                ImageView.ScaleType.CENTER
            )
        }
        // This runs even when the binding is null, using the hide overload that takes no root
        // view.
        fullScreenErrorPresenter.hide()
    }

    // 在Fragment创建时执行的初始化操作
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing wallpaper_url argument throws here, so every creator of this fragment must
        // supply it.
        super.onCreate(savedInstanceState)
        // 从Fragment的参数中获取壁纸URL
        presenter.wallpaperUrl = arguments?.getString("wallpaper_url")
            ?: throw IllegalArgumentException("No wallpaper url passed")
    }


    // 创建Fragment的视图
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 使用DataBinding绑定布局文件，赋值给成员变量并返回根视图
        return MainAppThemesWallpaperFragmentBinding.inflate(inflater).run {
            // Kept so later presenter callbacks can reach the views; it is cleared when the view
            // is destroyed.
            binding = this
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so that callbacks arriving after the view is destroyed return
        // early instead of touching stale views.
        binding = null
    }

    // 当Fragment的视图创建完成后调用
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置子屏幕标题
        mainAppToolbar.showSubScreenTitle(getString(R.string.main_app_themes_wallpapers))
        val binding = binding ?: return

        // 设置“应用”按钮的点击事件监听器
        binding.applyButton.setOnClickListener { presenter.onApplyClicked() }

        // 配置壁纸图片的显示属性
        binding.wallpaperImage.apply {
            // Clips drawing to the view's outline, so the image takes the shape of its background.
            image.clipToOutline = true // 裁剪为轮廓形状
            image.scaleType = ImageView.ScaleType.CENTER_CROP // 使用中心裁剪缩放类型

            // 显示加载占位符
            showPlaceholder(requireContext().placeholderDrawable(), true)
        }

    }
}
