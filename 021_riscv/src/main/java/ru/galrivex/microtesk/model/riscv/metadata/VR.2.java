package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

/**
 * Mode over WORD that is selected by a single argument.
 */
public final class VR extends MetaAddressingMode {
private static VR instance = null;
public static VR get() { if ( null == instance ) { instance = new VR(); } return instance; }
private VR() {
super("VR", TypeDefs.WORD, false,false,false,false,false, 0);
// CARD(5) gives i five bits, so it takes 32 values, 0 to 31.
addArgument(new MetaArgument("i", Type.CARD(5)));
}
}
