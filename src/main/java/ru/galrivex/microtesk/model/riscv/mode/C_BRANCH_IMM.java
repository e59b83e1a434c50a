/*
 * Models a compact branch offset operand given as an 8-bit unsigned immediate. Info declares one
 * argument, imm, and create builds the instance from it. syntax and image each call init first,
 * which copies the immediate into the shared c_jump_imm8 temporary. access returns the immediate's
 * own location.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class C_BRANCH_IMM extends IsaPrimitive {
  public static final String NAME = "C_BRANCH_IMM";

  /**
   * Both the result type and the single argument are 8-bit unsigned. create fails on its cast
   * unless an Immediate is present under the key imm.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "C_BRANCH_IMM", C_BRANCH_IMM.class, Type.CARD(8));
      addArgument("imm", Type.CARD(8));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate imm = (Immediate) getArgument("imm", args);
      return new C_BRANCH_IMM(imm);
    }
  }

  /**
   * Instance of the primitive information structure.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Parameters of the primitive.
   */
  public final Immediate imm;

  public C_BRANCH_IMM(Immediate imm) {
    this.imm = imm;

    addArgument("imm", imm);
  }

  /**
   * Initializes temporary variables.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // The loaded bits go into c_jump_imm8 unchanged, so the temporary mirrors the operand's 8-bit
    // pattern.
    vars.c_jump_imm8.access().store((imm.access().load()));
  }

  /**
   * Returns the textual representation of the primitive (assembly syntax).
   */
  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // Calling init before formatting means that producing the text also sets c_jump_imm8.
    init(vars);
    // The cast to a signed 8-bit type prints the bits as a two's-complement value. For example,
    // 255 prints as -1, 128 prints as -128, and 127 stays 127.
    return String.format(
        "%d", Data.cast(Type.INT(8), imm.access().load()).bigIntegerValue());
  }

  /**
   * Returns the image representation of the primitive (assembly binary).
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The image form skips the signed cast and uses the immediate's own string form.
    return String.format(
        "%s", imm.access().load().toString());
  }

  /**
   * Execution flow of the primitive.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
  }

  /**
   * Additional actions performed at the instruction decoding stage.
   */
  @Override
  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  /**
   * Applies a value to a modifier (accessor).
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // Returns the immediate's location itself, annotated with the current temporaries, not a copy
    // built from c_jump_imm8.
    return annotate(imm.access(), vars);
  }
}
