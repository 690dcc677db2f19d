package hu.peltafen.onkormanyzatom.data.model

/**
 * An entry of an information list.
 */
interface InformationData {
    val title: String
}
