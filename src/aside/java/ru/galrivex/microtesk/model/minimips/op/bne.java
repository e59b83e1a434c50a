/*
 * Models a branch that is taken when two registers differ, for the mini-MIPS model. The
 * constructor keeps two register addressing modes and a SHORT immediate. syntax and image render
 * these as text, and action compares the registers and, on a mismatch, writes the branch flag and
 * the target address into shared state. Two nested info objects declare the same three parameters
 * and build the operation from an argument map, one returning it bare and one wrapping it in an
 * instruction.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.instruction.IOperation;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.shared.Shared;

/**
 * Branch instruction of the mini-MIPS processor.
 * 
 */

public final class bne extends Operation {
  public static final IOperation.IInfo INFO = new Info();
  
  private final IAddressingMode rs;
  private final IAddressingMode rt;
  private final Location imm;
  
  /**
   * The type checks are asserts, so they run only with assertions enabled; otherwise any arguments
   * are stored unchecked.
   */
  public bne(IAddressingMode rs, IAddressingMode rt, Location imm) {
    assert REG.INFO.isSupported(rs);
    assert REG.INFO.isSupported(rt);
    assert Shared.SHORT.equals(imm.getType());
    
    this.rs = rs;
    this.rt = rt;
    this.imm = imm;
  }

  @Override
  public final String syntax() {
    // Operands are printed in rt, rs order, followed by the immediate's raw integer value.
    return String.format("bne %s, %s, <label>%d", rt.syntax(), rs.syntax(), imm.load().getRawData().intValue());
  }
  
  @Override
  public final String image() {
    // The six-bit prefix is followed by each register's image and then the immediate written in
    // decimal by %d.
    return String.format("000101%s%s%d", rt.image(), rs.image(), imm.load().getRawData().intValue());
  }
  
  @Override
  public final void action() {
    // When the registers are equal nothing is stored, so BRANCH and JMPADDR keep whatever values
    // they already held.
    if (DataEngine.booleanValue(DataEngine.execute(EOperatorID.NOT_EQ, rt.access().load(), rs.access().load()))) {
      Shared.BRANCH.access().store(DataEngine.valueOf(Type.INT(1), 1));
    
      // The target is CIA plus four times imm, with the product widened to WORD, plus 4. For
      // example, CIA 100 and imm 3 give 100 + 12 + 4 = 116.
      Shared.JMPADDR.access().store(
          DataEngine.execute(EOperatorID.PLUS,
          DataEngine.execute(EOperatorID.PLUS, 
                             Shared.CIA.access().load(),
                             DataEngine.coerce(Shared.WORD,
                                               DataEngine.execute(EOperatorID.MUL, DataEngine.valueOf(Shared.SHORT, 4), imm.load()))),
                             DataEngine.valueOf(Shared.WORD, 4)));
    }
  }
  
  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(instruction.class, "bne", true,
      new Operation.ParamDecls()
      .declareParam("rs", REG.INFO)
      .declareParam("rt", REG.INFO)
      .declareParam("imm", Shared.SHORT));
    }

    @Override
    public final IOperation create(final Map<String, Object> args) {
      final IAddressingMode rs   = (IAddressingMode) getArgument("rs", args);
      final IAddressingMode rt   = (IAddressingMode) getArgument("rt", args);
      final Location imm  = (Location) getArgument("imm", args);
      // Wraps a fresh bne built from the same three arguments in an instruction object.
      return new instruction(new bne(rs, rt, imm));
    }
  }
  
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(bne.class, "bne", false,
      new Operation.ParamDecls()
      .declareParam("rs",  REG.INFO)
      .declareParam("rt",  REG.INFO)
      .declareParam("imm", Shared.SHORT),
      new Operation.Shortcuts()
      .addShortcut(new Info_instruction(), "#root"));
    }

    @Override
    public final IOperation create(final Map<String, Object> args) {
      final IAddressingMode rs   = (IAddressingMode) getArgument("rs", args);
      final IAddressingMode rt   = (IAddressingMode) getArgument("rt", args);
      final Location imm  = (Location) getArgument("imm", args);
      return new bne(rs, rt, imm);
    }
  }
}
