/*
 * Models an operation with one signed-byte immediate, rel, that can be built, printed, encoded and
 * executed. INFO holds an Info that creates a bare jnl and a "#root" shortcut, Info_instruction,
 * that creates one wrapped in an instruction. syntax, image and action cast the temporaries to
 * TempVars and call init before using rel. action compares the loaded procElem.SF with the loaded
 * procElem.OF. Equal values store BIT 1 into BRANCH and the sign-extended rel into NEXTPC, while
 * differing values store SIZE 2 into instruction_image_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Name: jnl
 */
public final class jnl extends ru.galrivex.microtesk.model.IsaPrimitive {
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jnl", jnl.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      // The shortcut exists once INFO is constructed and declares the same SBYTE operand.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(
        Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      // The cast throws ClassCastException for a non-Immediate "rel" entry.
      ru.galrivex.microtesk.model.Immediate rel = 
        (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new jnl(rel);
    }
  }

  private static final class Info_instruction
      extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jnl", 
    		    instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<java.lang.String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      ru.galrivex.microtesk.model.Immediate rel = (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new instruction(new jnl(rel));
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
  public jnl(ru.galrivex.microtesk.model.Immediate rel) {
    // Enforced only when assertions are enabled; otherwise a mistyped immediate passes.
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

    // For instance, rel holding 5 gives "jnl <label>5".
    return String.format("jnl <label>%d", rel.access().load().bigIntegerValue());
  }

  /**
   * Image's constructor
   */
  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // The eight-character bit prefix is followed by the loaded rel value as its toString renders
    // it.
    return String.format("01111101%s", rel.access().load().toString());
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

    // Direct Data.equals between the two loaded flag values: matching values branch, and any
    // mismatch falls through.
    if (procElem.SF.access().load().equals(procElem.OF.access().load())) { 
      procElem.BRANCH.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1)); 
      // Sign extension keeps rel -6 as -6 at WORD width; the displacement is stored alone.
      procElem.NEXTPC.access().store(ru.galrivex.microtesk.model.data.Data.signExtend(TypeDefs.WORD, rel.access().load()));
    } else { 
      // Only reached when SF and OF differ; only this path writes the image size.
      tempVars.instruction_image_size.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
