// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the view type named by com/yandex/div/core/K2wgrjI_2.
package com.yandex.div.core.view2;

public class Div2View {
}
