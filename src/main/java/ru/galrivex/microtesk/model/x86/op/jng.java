/*
 * Models an operation with one signed-byte immediate, rel, that can be built, printed, encoded and
 * executed. INFO's Info creates a bare jng, and its "#root" shortcut Info_instruction returns one
 * inside an instruction. syntax, image and action cast the temporaries to TempVars and call init
 * before reading rel. Unlike a plain flag test, action puts the SIZE 2 store in the if branch and
 * the BRANCH and NEXTPC stores in the else branch. The if branch needs procElem.ZF to differ from
 * BIT 1 and procElem.SF to equal procElem.OF.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Name: jng
 */
public final class jng extends ru.galrivex.microtesk.model.IsaPrimitive {
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jng", jng.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      // The shortcut is built and attached when INFO is initialized.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(
        Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      // A non-Immediate under "rel" makes this cast throw ClassCastException.
      ru.galrivex.microtesk.model.Immediate rel = 
        (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new jng(rel);
    }
  }

  private static final class Info_instruction
      extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jng", 
    		    instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<java.lang.String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      ru.galrivex.microtesk.model.Immediate rel = (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new instruction(new jng(rel));
    }
  }

  public static final ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Arguments
   */
  public final ru.galrivex.microtesk.model.Immediate rel;

  /**
   * Constructor
   */
  public jng(ru.galrivex.microtesk.model.Immediate rel) {
    // Evaluated only when assertions are enabled; with them on, a null rel also throws
    // NullPointerException.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;
    addArgument("rel", rel);
  }

  /**
   * Initializer
   */
  @Override
  public void init(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
  }

  /**
   * Syntax' constructor
   */
  @Override
  public String syntax(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // rel holding 5 prints "jng <label>5".
    return String.format("jng <label>%d", rel.access().load().bigIntegerValue());
  }

  /**
   * Image's constructor
   */
  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // The fixed bit prefix is followed by rel's loaded value as toString renders it.
    return String.format("01111110%s", rel.access().load().toString());
  }

  /**
   * Action's method
   */
  public void action(ru.galrivex.microtesk.model.ProcessingElement _procElem,
      ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    PE procElem = 
      (PE) _procElem;
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // Trace: ZF 1 goes to else and branches; ZF 0 with SF equal to OF stores the size; ZF 0 with
    // SF and OF differing branches. Because && short-circuits, SF and OF are read only when ZF is
    // not BIT 1.
    if ((!(procElem.ZF.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1))))  && (procElem.SF.access().load().equals(procElem.OF.access().load()))) { 
      // This is the not-taken path; BRANCH and NEXTPC stay as they were.
      tempVars.instruction_image_size.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.SIZE, 2));
    } else { 
      procElem.BRANCH.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1)); 
      // rel is sign-extended to WORD, so -2 stays -2; no PC is added.
      procElem.NEXTPC.access().store(ru.galrivex.microtesk.model.data.Data.signExtend(TypeDefs.WORD, rel.access().load()));
    }
  }
}
