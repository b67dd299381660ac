/*
 * An Android screen for publishing a new goods listing or editing an existing one, collecting
 * pictures, title, description, address, category and prices. onCreate wires the clicks and asks
 * the presenter for categories and, when a goods_id extra is present, for that goods' details.
 * Results come back through the PublishView callbacks, which fill the category list, the form and
 * the remote image URL list. Pictures from CameraActivity are shown at once from the local result
 * and uploaded, and only the URLs returned by the upload feed the request. getPublishInfo turns
 * the form into a PublishGoodsReq, which either opens the preview or is saved as a draft.
 */
package com.pririlix.goods.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.utils.GetJsonDataUtil
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.data.protocol.Province
import com.pririlix.goods.data.protocol.PublishGoodsReq
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData
import com.pririlix.goods.injection.component.DaggerGoodsCenterComponent
import com.pririlix.goods.presenter.PublishGoodsPresenter
import com.pririlix.goods.presenter.view.PublishView
import com.pririlix.goods.ui.adapter.PublishGoodsImageAdapter

import kotlinx.android.synthetic.main.activity_publish.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

/**
 * 发布商品页面
 */
class PublishGoodsActivity : BaseMvpActivity<PublishGoodsPresenter>(), PublishView {

    private val TAG = "Publish-Log"
    /**
     * Parallel lists for the three-level address picker: options2Items[p] holds the cities of
     * province p, and options3Items[p][c] holds the areas of city c in province p.
     */
    private val options1Items = ArrayList<Province>()
    private val options2Items = ArrayList<ArrayList<Province.City>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<Province.Area>>>()
    private val optionCategoryItems = ArrayList<GoodsCategory>()
    private lateinit var mAdapter: PublishGoodsImageAdapter
    /**
     * -1 means a new listing; any other value comes from the goods_id extra and is sent as the id
     * in the request.
     */
    private var goodsId = -1
    /**
     * Filled by the address picker or by the loaded goods details, and sent separately from the
     * address text shown on screen.
     */
    private var provinceName = ""
    private var cityName = ""
    private var areaName = ""
    private var mCategoryId = -1

    /**
     * URLs returned by the presenter after upload, while mAdapter.dataList holds the pictures as
     * shown. Cover and album are built from this list.
     */
    private var remoteImageUrlList = ArrayList<String>()
    // Set by initJsonData once the address lists are complete.
    @Volatile private var addressLoaded = false


    /**
     * Runs while the activity is being constructed, so the address lists fill on a background
     * thread. The address picker waits for addressLoaded and checks their sizes, and shows a
     * loading toast until they are ready.
     */
    init {
        //这里是在子线程中进行初始化
        doAsync { initJsonData() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish)
        initView()
        initData()
    }

    /**
     * Categories are requested on every start, so a detail result that arrives first shows "选择分类"
     * until they load.
     */
    private fun initData() {
        mPresenter.getCategoryData()
        getIntentData(intent)
    }

    private fun getIntentData(intent: Intent) {
        goodsId = intent.getIntExtra("goods_id", -1)
        if (goodsId != -1) {
            mPresenter.getGoodsDetail(goodsId)
        }
    }

    /**
     * A goods_id in a new intent reloads details into the same form without clearing earlier
     * pictures or fields.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getIntentData(intent!!)
    }


    override fun injectComponent() {
        DaggerGoodsCenterComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // The presenter reports back through mView, so it has to be set right after injection,
        // before initData uses mPresenter.
        mPresenter.mView = this
    }

    private fun initView() {
        mAdapter = PublishGoodsImageAdapter(this)
        imageRV.adapter = mAdapter

        // The header back button uses the same draft prompt as the system back key.
        headerBar.leftView.onClick {
            showSaveDialog()
        }
        headerBar.rightView.onClick { startActivity<MyPublishListActivity>("Type" to 2) }

        mAddImageBtn.onClick {
            startActivityForResult<CameraActivity>(10001)
        }
        mAddImageIV.onClick {
            startActivityForResult<CameraActivity>(10001)
        }
        // The lists are read only after addressLoaded is set and all three are non-empty, so a
        // failed or unfinished parse gives the loading toast instead of a picker.
        mAddressTv.onClick {
            if (addressLoaded && options1Items.size > 0 && options2Items.size > 0 && options3Items.size > 0) {
                showPickAddress()
            }else{
                toast("地址数据正在加载...")
            }
        }
        mCategoryTv.onClick {
            if (optionCategoryItems.size>0){
                showPickCategory()
            }else{
                toast("分类数据正在加载...")
            }
        }
        // Checks run in this order and only the first missing field is reported. The price is
        // required, the original price is not.
        mPublishBtn.onClick {
            if (mAdapter.dataList.size == 0) {
                toast("请选择商品图片")
            } else if (TextUtils.isEmpty(mTitleEt.text.toString())){
                toast("请填写商品标题")
            } else if (TextUtils.isEmpty(mDecEt.text.toString())) {
                toast("请填写商品描述")
            } else if (TextUtils.isEmpty(mAddressTv.text.toString()) or (mAddressTv.text.toString()=="请选择地址")) {
                toast("请选择地址")
            } else if (mCategoryId == -1) {
                toast("请选择分类")
            } else if (TextUtils.isEmpty(mPriceEt.text.toString())) {
                toast("请填写价格")
            } else {
                startActivity<PublishPreviewActivity>("publish_info" to getPublishInfo())
            }
        }
    }

    /**
     * Request code 10001 matches both add-picture buttons. Only RESULT_OK adds pictures.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            val resultImages = data!!.getStringArrayExtra("result_data_get_picture")
            // Upload starts right away, while the local paths go straight into the adapter, so
            // remoteImageUrlList fills only when onUploadImageResult arrives.
            mPresenter.uploadImages(resultImages.toList())
            mAdapter.dataList.addAll(resultImages)
            mAdapter.notifyDataSetChanged()
            mListLayout.visibility = View.VISIBLE
        }
    }


    private fun initJsonData() {//解析数据
        val cityJson = GetJsonDataUtil().getJson("province.json")
        try {
            // If parsing fails the exception is only printed, options1Items stays empty and the
            // loops below add nothing.
            options1Items.addAll(Gson().fromJson(cityJson, object : TypeToken<ArrayList<Province>>() {}.type))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For each province, its city list goes into options2Items and each city's area list goes
        // into one entry of options3Items, keeping the three lists aligned by index.
        for (province in options1Items) {
            val provinceAreas = ArrayList<ArrayList<Province.Area>>()
            province.sub.forEach { provinceAreas.add(it.sub) }
            options2Items.add(province.sub)
            options3Items.add(provinceAreas)
        }
        addressLoaded = true
    }

    private fun showPickAddress() {
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, _ ->
            provinceName = options1Items[options1].name
            cityName = options2Items[options1][options2].name
            areaName = options3Items[options1][options2][options3].name
            // When the province and city names match, the city is left out of the text, giving
            // "province area" instead of "province city area".
            if (provinceName == cityName) {
                mAddressTv.text = "$provinceName $areaName"
            } else {
                mAddressTv.text = "$provinceName $cityName $areaName"
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<Any>()
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    private fun showPickCategory() {
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, _ ->
            mCategoryTv.text = optionCategoryItems[options1].cateName
            // Only the first picker column is used, so categories form a single flat level.
            mCategoryId = optionCategoryItems[options1].cateId
        }).setTitleText("分类选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build<GoodsCategory>()
        pvOptions.setPicker(optionCategoryItems)
        pvOptions.show()
    }


    override fun onBackPressed() {
        showSaveDialog()
    }

    /**
     * With no pictures the screen closes without asking. Otherwise the single extra button, index
     * 0, saves a draft and any other index finishes.
     */
    private fun showSaveDialog() {
        if (mAdapter.dataList.size == 0) {
            finish()
        } else {
            AlertView(getString(R.string.save_draft_title), getString(R.string.save_draft_msg)
                    , getString(R.string.cancel), null,
                    arrayOf(getString(R.string.determine))
                    , this, AlertView.Style.Alert,
                    OnItemClickListener { any, i ->
                        if (i==0){
                            mPresenter.saveDraft(getPublishInfo())
                        }else{
                            finish()
                        }
                    })
                    .show()
        }
    }

    /**
     * Builds the request from the current form. It is used both for the preview and for the draft,
     * so it does not repeat the publish checks.
     */
    private fun getPublishInfo(): PublishGoodsReq {
        var albumImage = ""
        for (url in remoteImageUrlList) {
            // Each URL is put in front of the ones before it, so remote URLs [a, b] give "b,a,".
            albumImage = "$url,$albumImage"
        }
        // Shadows the field so that a new listing sends null instead of -1.
        val goodsId = if (goodsId == -1) null else goodsId
        // When no category has been picked, the first loaded category is sent, or -1 while none
        // has loaded. This is what happens when a draft is saved before a category is chosen.
        val cateId = if (mCategoryId == -1 && optionCategoryItems.size > 0) optionCategoryItems[0].cateId else mCategoryId
        val name = mTitleEt.text.toString()
        val nowPrice = if (TextUtils.isEmpty(mPriceEt.text.toString())) 0.0 else mPriceEt.text.toString().toDouble()
        val originalPrice = if (TextUtils.isEmpty(mOriPriceEt.text.toString())) 0.0 else mOriPriceEt.text.toString().toDouble()
        // The cover is the first uploaded URL, or "" before any upload has returned.
        val coverUrl = if (remoteImageUrlList.size > 0) remoteImageUrlList[0] else ""
        val brief = mDecEt.text.toString()
        // The last argument is the adapter's picture list, which can hold items that have not been
        // uploaded yet.
        return PublishGoodsReq(goodsId, cateId, name, nowPrice, originalPrice, coverUrl, brief, "", albumImage
                , provinceName, getFormatCityName(), areaName, 0.0, 0.0, mAdapter.dataList)
    }
    //如果一线城市所在“市”即是省名，同时也是市名
    private fun getFormatCityName(): String {
        // For these four names the province name is also sent as the city name, whatever the
        // picker chose for the city.
        val municipalityList = arrayListOf("北京市", "上海市", "天津市", "重庆市")
        return if (municipalityList.contains(provinceName)){
            provinceName
        }else{
            cityName
        }
    }

    /**
     * Categories are appended, so each further call adds its items after the ones already in the
     * list.
     */
    override fun onCategoryResult(data: List<GoodsCategory>?) {
        optionCategoryItems.addAll(data!!)
    }

    override fun onUploadImageResult(data: List<String>) {
        remoteImageUrlList.addAll(data)
    }

    /**
     * 上架商品
     */
    override fun onPublishResult(published: Boolean) {
    }

    /**
     * Shows success and closes the screen whatever the saved flag holds.
     */
    override fun onSaveDraftBox(saved: Boolean) {
        toast("保存成功")
        finish()
    }

    override fun onGetGoodsDetailResult(result: GoodsDetailData) {
        val goods = result.goods
        mTitleEt.setText(result.goods.goodsName)
        mDecEt.setText(result.goods.goodsBrief)
        // Only the city and area are shown here, while the province is kept for the request.
        mAddressTv.text = "${result.goodsExtray.city} ${result.goodsExtray.area}"
        with(result.goodsExtray) { provinceName = province; cityName = city; areaName = area }
        mCategoryTv.text = getCategoryNameById(goods.cateId)
        mCategoryId = goods.cateId
        mPriceEt.setText(goods.nowPrice.toString())
        mOriPriceEt.setText(goods.originalPrice.toString())
        // Each album image goes to both lists, so an edited listing keeps its existing pictures in
        // the request without uploading them again.
        result.goodsAlbum.forEach {
            mAdapter.dataList.add(it.image)
            remoteImageUrlList.add(it.image)
        }
        mAdapter.notifyDataSetChanged()
        mListLayout.visibility = View.VISIBLE
    }

    /**
     * Returns the name of the first category with a matching id, or the "选择分类" prompt when none
     * matches or none has loaded yet.
     */
    private fun getCategoryNameById(cateId: Int): String {
        optionCategoryItems.forEach {
            if (it.cateId == cateId){
                return it.cateName
            }
        }
        return "选择分类"
    }
}
