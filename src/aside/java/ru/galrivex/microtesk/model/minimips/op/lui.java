/*
 * Models the load-upper-immediate operation of the mini-MIPS model. A register and a SHORT
 * immediate are stored at construction and rendered as assembly text and as an encoding string. On
 * execution, the immediate is widened to WORD, shifted left by 16 and written to the register. Two
 * nested info objects declare the parameters and build the operation from an argument map, one
 * returning it directly and one wrapping it in an instruction.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.instruction.IOperation;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.shared.Shared;

/**
 * Immediate instruction of the mini-MIPS processor.
 * 
 */

public final class lui extends Operation {
  public static final IOperation.IInfo INFO = new Info();
  
  private final IAddressingMode rt;
  private final Location imm;
  
  /**
   * The register and SHORT type checks are asserts and only run when assertions are enabled.
   */
  public lui(IAddressingMode rt, Location imm) {
    assert REG.INFO.isSupported(rt);
    assert Shared.SHORT.equals(imm.getType());
    
    this.rt = rt;
    this.imm = imm;
  }

  @Override
  public final String syntax() {
    return String.format("lui %s, %d", rt.syntax(), imm.load().getRawData().intValue());
  }
  
  @Override
  public final String image() {
    // The encoding string joins the six-bit prefix, the register image and the immediate printed
    // in decimal.
    return String.format("001111%s%d", rt.image(), imm.load().getRawData().intValue());
  }
  
  @Override
  public final void action() {
    // The result replaces rt entirely: imm is widened to WORD, then shifted left by 16. Example:
    // imm 3 stores 196608.
    rt.access().store(
        DataEngine.execute(EOperatorID.L_SHIFT, DataEngine.coerce(Shared.WORD, imm.load()),
                           DataEngine.valueOf(Shared.WORD, 16)));
  }
  
  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(instruction.class, "lui", true,
      new Operation.ParamDecls()
      .declareParam("rt", REG.INFO)
      .declareParam("imm", Shared.SHORT));
    }

    @Override
    public final IOperation create(final Map<String, Object> args) {
      final IAddressingMode rt   = (IAddressingMode) getArgument("rt", args);
      final Location imm  = (Location) getArgument("imm", args);
      // Builds the same lui from the arguments but returns it inside an instruction wrapper.
      return new instruction(new lui(rt, imm));
    }
  }
  
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(lui.class, "lui", false,
      new Operation.ParamDecls()
      .declareParam("rt", REG.INFO)
      .declareParam("imm", Shared.SHORT),
      new Operation.Shortcuts()
      .addShortcut(new Info_instruction(), "#root"));
    }

    @Override
    public final IOperation create(final Map<String, Object> args) {
      final IAddressingMode rt   = (IAddressingMode) getArgument("rt", args);
      final Location imm  = (Location) getArgument("imm", args);
      return new lui(rt, imm);
    }
  }
}
