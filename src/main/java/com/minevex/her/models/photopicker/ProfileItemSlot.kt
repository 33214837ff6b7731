/*
 * Profile photo slots with their file names, resolved from adapter positions.
 */
package com.minevex.her.models.photopicker

enum class ProfileItemSlot(val fileName:String){
  MainPhoto("MainPhoto.jpg"),
  Photo1("Photo1.jpg"),
  Photo2("Photo2.jpg"),
  Photo3("Photo3.jpg"),
  Photo4("Photo4.jpg"),
  Photo5("Photo5.jpg"),
  None(""),
  ;

  val slotPosition: Int
    get() = if(this == None) -1 else this.ordinal

  companion object {
    /**
     * Position 2 gives Photo2; None reports -1, so 6 or any unknown position also falls back to
     * None.
     */
    fun findItemByPosition(adapterPosition: Int) = ProfileItemSlot.values().firstOrNull { it.slotPosition == adapterPosition } ?: None
  }

}
