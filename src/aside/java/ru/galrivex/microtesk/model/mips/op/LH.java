/*
 * Models a half-word load. action forms the effective address as base plus the offset coerced to
 * signed_long and keeps it in the shared EA. It then copies the memory cells at EA and EA plus 1
 * into tmp_signed_half_word_A0 and _A1. The general register picked by rt then receives
 * tmp_signed_half_word. syntax and image build the assembler text and the encoding string from the
 * three addressing modes, whose kinds the constructor asserts.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Implements the (extended) LH (Load Half) operation instruction. 
 * 
 * @see Shared
 */

public final class LH extends Operation {
  public static final String NAME = "LH";
  public static final IOperation.IInfo INFO = new Operation.Info(LH.class, NAME);

  private final IAddressingMode base;
  private final IAddressingMode rt;
  private final IAddressingMode offset;

  public LH(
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
        "100001",
        base.image(),
        rt.image(),
        offset.image());
  }

    @Override
    public void action() {
	Shared.EA.access().store(DataEngine.execute(EOperatorID.PLUS,base.access().load(),
	        DataEngine.coerce(Shared.signed_long,offset.access().load())));
	// EA is reloaded for each byte index: with EA equal to 0x100, the reads hit M[0x100] into A0
	// and M[0x101] into A1.
	Shared.tmp_signed_half_word_A0.access().store(Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).load());
	Shared.tmp_signed_half_word_A1.access().store(Shared.M.access(DataEngine.intValue(Shared.EA.access().load())+1).load());
	// The register write comes after both byte stores, so moving it up would copy
	// tmp_signed_half_word before this action's byte stores had run.
	Shared.GPR.access(DataEngine.intValue(rt.access().load())).store(Shared.tmp_signed_half_word.access().load());
    }
}
