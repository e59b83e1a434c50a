/*
 * Models the BGEZL branch, taken when rs is greater than or equal to zero. Its two modes feed
 * syntax and image, with selector 00011 under opcode 000001. action sets the branch flag and
 * JMPADDR in Shared state and does no linking.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class BGEZL extends Operation {
  public static final String NAME = "BGEZL";

  public static final IOperation.IInfo INFO = new Operation.Info(BGEZL.class, NAME);

  private final IAddressingMode rs;
  private final IAddressingMode offset;

  /**
   * Mode kinds are checked only through assertions, which are disabled unless the JVM enables
   * them.
   */
  public BGEZL(IAddressingMode rs, IAddressingMode offset) {
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert IMM16.INFO.isSupported(offset);

    this.rs = rs;
    this.offset = offset;
  }

  @Override
  public String syntax() {
    return String.format("BGEZL %s, %s", rs.syntax(), offset.syntax());
  }

  @Override
  public String image() {
    // The five-bit field 00011 sits between the rs image and the offset image and tells this
    // variant apart from BGEZ's 00001.
    return String.format("000001%s00011%s", rs.image(), offset.image());
  }

  @Override
  public void action() {
    // The test is >= 0, so zero branches. The target adds offset times four to NIA coerced to 32
    // bits; offset 6 and NIA 0x100 give 0x118.
    if (DataEngine.intValue(rs.access().load()) >= 0) {
      Shared.branch.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      Shared.tmp_signed_word.access().store(offset.access().load());
      Shared.tmp_signed_word.access().store(DataEngine.execute(EOperatorID.L_SHIFT, Shared.tmp_signed_word.access().load(), DataEngine.valueOf(new Type(ETypeID.INT, 32), 2)));
      Shared.JMPADDR.access().store(DataEngine.execute(EOperatorID.PLUS, DataEngine.coerce(new Type(ETypeID.INT, 32), Shared.NIA.access().load()), Shared.tmp_signed_word.access().load()));
    }
  }
}
