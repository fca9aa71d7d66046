package share

/** The app a post or link is shared to; the same class as [shareinfo.PostPackageInfo]. */
typealias PostPackageInfo = shareinfo.PostPackageInfo
