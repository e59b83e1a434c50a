/*
 * Models a right-part word load. action reads the cell at EA into tmp_signed_word_A3 and the cells
 * at EA-1, EA-2 and EA-3 into _A2, _A1 and _A0. It then merges into the register chosen by rt
 * according to the two low bits of EA. For offsets 0, 1 and 2, the temporary is masked to its low
 * 8, 16 or 24 bits, rt is cleared in those same bits with a negative mask, and the two are ORed.
 * For offset 3, rt is replaced whole. syntax and image render the three addressing modes as text
 * and as an encoding string.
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
 * Implements the (extended) LWR (Load Word Right) operation instruction. 
 * 
 * @see Shared
 */

public final class LWR extends Operation {
  public static final String NAME = "LWR";
  public static final IOperation.IInfo INFO = new Operation.Info(LWR.class, NAME);

  private final IAddressingMode base;
  private final IAddressingMode rt;
  private final IAddressingMode offset;

  public LWR(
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
        "100110",
        base.image(),
        rt.image(),
        offset.image());
  }

    @Override
    public void action() {
	Shared.EA.access().store(DataEngine.execute(EOperatorID.PLUS,base.access().load(),
	        DataEngine.coerce(Shared.signed_long,offset.access().load())));
	// Reads run downward from EA rather than upward, so the cell at EA lands in A3 and the cell
	// three below it lands in A0.
	Shared.tmp_signed_word_A3.access().store(Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).load());
	Shared.tmp_signed_word_A2.access().store(Shared
	        .M.access(DataEngine.intValue(Shared.EA.access().load())-1).load());
	Shared.tmp_signed_word_A1.access().store(Shared
	        .M.access(DataEngine.intValue(Shared.EA.access().load())-2).load());
	Shared.tmp_signed_word_A0.access().store(Shared
	        .M.access(DataEngine.intValue(Shared.EA.access().load())-3).load());
	// Merge the masked word into the lower bytes of rt, depending on the byte offset of EA
	if (DataEngine.intValue(Shared.EA.access().bitField(1,0).load()) == 0)
	{
	    // Masking the temporary in place leaves tmp_signed_word holding only its low byte after
	    // this branch.
	    Shared.tmp_signed_word.access().
	    store(DataEngine.execute(EOperatorID.BIT_AND,Shared.tmp_signed_word.access().load(),
	            DataEngine.valueOf(new Type(ETypeID.INT,32), 255)));
	    // The signed_long mask -256 has every bit set except the low eight. It clears exactly the
	    // byte that the OR below fills, while keeping all higher bits of rt.
	    Shared.GPR.access(DataEngine.intValue(rt.access().load()))
	    .store(DataEngine.execute(EOperatorID.BIT_AND, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(), 
	            DataEngine.valueOf(Shared.signed_long,-256)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load())).
	    store(DataEngine.execute(EOperatorID.BIT_OR, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(),Shared.tmp_signed_word.access().load()));

	}
	else if (DataEngine.intValue(Shared.EA.access().bitField(1,0).load()) == 1)
	{
	    // Worked case for offset 1, with rt holding 0x12345678 and the temporary's low half
	    // 0xCDEF: rt masked by -65536 becomes 0x12340000, and the OR yields 0x1234CDEF.
	    Shared.tmp_signed_word.access().
	    store(DataEngine.execute(EOperatorID.BIT_AND,Shared.tmp_signed_word.access().load(),
	            DataEngine.valueOf(new Type(ETypeID.INT,32), 65535)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load()))
	    .store(DataEngine.execute(EOperatorID.BIT_AND, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(), 
	            DataEngine.valueOf(Shared.signed_long,-65536)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load())).
	    store(DataEngine.execute(EOperatorID.BIT_OR, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(),Shared.tmp_signed_word.access().load()));
	}
	else if (DataEngine.intValue(Shared.EA.access().bitField(1,0).load()) == 2)
	{
	    // For offset 2 the temporary keeps 24 bits via 16777215, and rt keeps all bits above them
	    // via -16777216.
	    Shared.tmp_signed_word.access().
	    store(DataEngine.execute(EOperatorID.BIT_AND,Shared.tmp_signed_word.access().load(),
	            DataEngine.valueOf(new Type(ETypeID.INT,32), 16777215)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load()))
	    .store(DataEngine.execute(EOperatorID.BIT_AND, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(), 
	            DataEngine.valueOf(Shared.signed_long,-16777216)));
	    Shared.GPR.access(DataEngine.intValue(rt.access().load())).
	    store(DataEngine.execute(EOperatorID.BIT_OR, Shared.GPR.access
	            (DataEngine.intValue(rt.access().load())).load(),Shared.tmp_signed_word.access().load()));
	}
	else
	{
	    // The else branch takes the remaining value 3, copying the whole loaded word into rt.
	    Shared.GPR.access(DataEngine.intValue(rt.access().load())).
	    store(Shared.tmp_signed_word.access().load());
	}
    }
}
