/*
 * Models a left-part word load. action reads the cells M[EA] up to M[EA+3] into the
 * tmp_signed_word parts, then merges the result into the register that rt selects, according to
 * the two low bits of EA. For offsets 1, 2 and 3 the temporary is shifted left by 8, 16 or 24
 * bits. It is then ORed into rt after rt has been masked down to its low 8, 16 or 24 bits. For
 * offset 0, rt is replaced whole. syntax and image build the text and the encoding from the three
 * addressing modes.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Implements the (extended) LWL (Load Word Left) operation instruction. 
 * 
 * @see Shared
 */

public final class LWL extends Operation {
  public static final String NAME = "LWL";
  public static final IOperation.IInfo INFO = new Operation.Info(LWL.class, NAME);

  private final IAddressingMode base;
  private final IAddressingMode rt;
  private final IAddressingMode offset;

  public LWL(
    final IAddressingMode base,
    final IAddressingMode rt,
    final IAddressingMode offset
  ) {
    assert REG_IND_ZERO.INFO.isSupported(base);
    assert REG_IND.INFO.isSupported(rt);
    assert IMM16.INFO.isSupported(offset);

    this.base = base;
    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public String syntax() {
    return String.format("%s %s, %s(%s)",
        NAME,
        rt.syntax(),
        offset.syntax(),
        base.syntax());
  }

  @Override
  public String image() {
    return String.format("%s%s%s%s",
        "100010",
        base.image(),
        rt.image(),
        offset.image());
  }

    @Override
    public void action() {
	Shared.EA.access().store(DataEngine.execute(EOperatorID.PLUS,base.access().load(),
	        DataEngine.coerce(Shared.signed_long,offset.access().load())));
	// The four cell reads happen at EA, EA+1, EA+2 and EA+3 whatever the low bits of EA are; only
	// the merge below depends on them.
	Shared.tmp_signed_word_A0.access().store(Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).load());
	Shared.tmp_signed_word_A1.access().store(Shared
	        .M.access(DataEngine.intValue(Shared.EA.access().load())+1).load());
	Shared.tmp_signed_word_A2.access().store(Shared.M.access(DataEngine.intValue(Shared.EA.access().load())+2).load());
	Shared.tmp_signed_word_A3.access().store(Shared.M.access(DataEngine.intValue(Shared.EA.access().load())+3).load());
	// Merge the shifted word into the upper bytes of rt, depending on the byte offset of EA
	if (DataEngine.intValue(Shared.EA.access().bitField(1,0).load()) == 1)
	{
	    // The shifted value is written back into tmp_signed_word itself, so after this branch the
	    // shared temporary holds the shifted word, not the loaded one.
	    Shared.tmp_signed_word.access().
	    store(DataEngine.execute(EOperatorID.L_SHIFT,Shared.tmp_signed_word.access().load(),
	            DataEngine.valueOf(new Type(ETypeID.INT,32), 8)));
	    // The mask 255 keeps only the low byte of rt. It must be applied before the OR, or bits of
	    // the old register value would survive under the shifted word.
	    Shared.GPR.access(DataEngine.intValue(rt.access().load()))
	    .store(DataEngine.execute(EOperatorID.BIT_AND, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(), 
	            DataEngine.valueOf(Shared.signed_long,255)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load())).
	    store(DataEngine.execute(EOperatorID.BIT_OR, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(),Shared.tmp_signed_word.access().load()));
	}
	else if (DataEngine.intValue(Shared.EA.access().bitField(1,0).load()) == 2)
	{
	    // Worked case for offset 2, with rt holding 0xAAAABBBB: the AND with 65535 leaves 0xBBBB,
	    // and the OR then sets the bits of the word shifted up by 16 above those low 16 bits.
	    Shared.tmp_signed_word.access().
	    store(DataEngine.execute(EOperatorID.L_SHIFT,Shared.tmp_signed_word.access().load(),
	            DataEngine.valueOf(new Type(ETypeID.INT,32), 16)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load()))
	    .store(DataEngine.execute(EOperatorID.BIT_AND, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(), 
	            DataEngine.valueOf(Shared.signed_long,65535)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load())).
	    store(DataEngine.execute(EOperatorID.BIT_OR, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(),Shared.tmp_signed_word.access().load()));
	}
	else if (DataEngine.intValue(Shared.EA.access().bitField(1,0).load()) == 3)
	{
	    // For offset 3 the shift is 24, and the mask 16777215 keeps the low three bytes of rt.
	    Shared.tmp_signed_word.access().
	    store(DataEngine.execute(EOperatorID.L_SHIFT,Shared.tmp_signed_word.access().load(),
	            DataEngine.valueOf(new Type(ETypeID.INT,32), 24)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load()))
	    .store(DataEngine.execute(EOperatorID.BIT_AND, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(), 
	            DataEngine.valueOf(Shared.signed_long,16777215)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load())).
	    store(DataEngine.execute(EOperatorID.BIT_OR, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(),Shared.tmp_signed_word.access().load()));
	}
	else 
	{
	    // This branch covers the remaining low-bit value 0, where the loaded word goes to rt with
	    // no shift or mask.
	    Shared.GPR.access(DataEngine.intValue(rt.access().load())).
	    store(Shared.tmp_signed_word.access().load());
	}
    }
}
