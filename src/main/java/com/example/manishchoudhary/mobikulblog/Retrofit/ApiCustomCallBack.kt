/*
 * Observer wrapper that passes every RxJava event to the wrapped observer unchanged and in the
 * order received; the Z bound limits it to BaseModel responses.
 */
package com.example.manishchoudhary.mobikulblog.Retrofit

import android.content.Context
import com.example.manishchoudhary.mobikulblog.Model.BaseModel.BaseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ApiCustomCallBack<Z : BaseModel>(val mContext: Context, val observer: Observer<Z>) : Observer<Z> {

    override fun onComplete() {
        observer.onComplete()
    }

    override fun onError(e: Throwable?) {
        observer.onError(e)
    }

    override fun onNext(value: Z) {
        observer.onNext(value)
    }

    override fun onSubscribe(d: Disposable?) {
        observer.onSubscribe(d)
    }

}
