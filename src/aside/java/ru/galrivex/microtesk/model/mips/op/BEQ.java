/*
 * Models a branch-if-equal operation for the simulator. The constructor takes two register modes
 * and a 16-bit immediate mode. syntax and image render assembler text and an encoding bit string
 * from those modes. action reads both registers and, on a match, writes the branch flag and target
 * through Shared fields; it never writes a program counter itself.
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

public final class BEQ extends Operation {
  public static final String NAME = "BEQ";

  public static final IOperation.IInfo INFO = new Operation.Info(BEQ.class, NAME);

  private final IAddressingMode rs;
  private final IAddressingMode rt;
  private final IAddressingMode offset;

  /**
   * The asserts check rs and rt against REG_IND_ZERO and offset against IMM16. They run only when
   * Java assertions are enabled, so with them off any mode is stored unchecked.
   */
  public BEQ(IAddressingMode rs, IAddressingMode rt, IAddressingMode offset) {
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert REG_IND_ZERO.INFO.isSupported(rt);
    assert IMM16.INFO.isSupported(offset);

    this.rs = rs;
    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public String syntax() {
    return String.format("BEQ %s, %s, %s", rs.syntax(), rt.syntax(), offset.syntax());
  }

  @Override
  public String image() {
    // The bit string is opcode 000100 followed by the rs, rt and offset images in that order.
    return String.format("000100%s%s%s", rs.image(), rt.image(), offset.image());
  }

  @Override
  public void action() {
    // The offset is loaded into tmp_signed_word first and shifted there by 2, then added to NIA
    // coerced to a 32-bit int; for example, offset 3 becomes 12, and NIA 0x100 gives JMPADDR
    // 0x10C. When the values differ, none of the Shared fields are written.
    if (DataEngine.booleanValue(DataEngine.execute(EOperatorID.EQ, rs.access().load(), rt.access().load()))) {
      Shared.branch.access().store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
      Shared.tmp_signed_word.access().store(offset.access().load());
      Shared.tmp_signed_word.access().store(DataEngine.execute(EOperatorID.L_SHIFT, Shared.tmp_signed_word.access().load(), DataEngine.valueOf(new Type(ETypeID.INT, 32), 2)));
      Shared.JMPADDR.access().store(DataEngine.execute(EOperatorID.PLUS, DataEngine.coerce(new Type(ETypeID.INT, 32), Shared.NIA.access().load()), Shared.tmp_signed_word.access().load()));
    }
  }
}
