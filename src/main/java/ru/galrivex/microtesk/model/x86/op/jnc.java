/*
 * Models an operation with one signed-byte immediate, rel, that can be built, printed, encoded and
 * executed. INFO holds an Info that creates a bare jnc and carries a "#root" shortcut,
 * Info_instruction, that returns the jnc inside an instruction. syntax, image and action cast the
 * generic temporaries to TempVars and call init before using rel. action tests whether procElem.CF
 * equals BIT 0: on a match it stores BIT 1 into BRANCH and the sign-extended rel into NEXTPC, and
 * otherwise it stores SIZE 2 into instruction_image_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Name: jnc
 */
public final class jnc extends ru.galrivex.microtesk.model.IsaPrimitive {
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jnc", jnc.class, null);
      addArgument("rel", TypeDefs.SBYTE);
      // Built during INFO's construction, so the shortcut shares the lifetime of the class's
      // static metadata.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(
        Map<String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      ru.galrivex.microtesk.model.Immediate rel = 
        (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      return new jnc(rel);
    }
  }

  private static final class Info_instruction
      extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP, "jnc", 
    		    instruction.class, null);
      addArgument("rel", TypeDefs.SBYTE);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<java.lang.String, ru.galrivex.microtesk.model.IsaPrimitive> args) {
      // Fails with ClassCastException if "rel" maps to a primitive that is not an Immediate.
      ru.galrivex.microtesk.model.Immediate rel = (ru.galrivex.microtesk.model.Immediate) 
        getArgument("rel", args);
      // Same operand path as Info.create, but the new jnc is passed to the instruction constructor
      // and the wrapper is returned.
      return new instruction(new jnc(rel));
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
  public jnc(ru.galrivex.microtesk.model.Immediate rel) {
    // Evaluated only when the JVM has assertions enabled.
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

    // rel holding 5 renders as "jnc <label>5".
    return String.format("jnc <label>%d", rel.access().load().bigIntegerValue());
  }

  /**
   * Image's constructor
   */
  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tempVars) {
    TempVars tempVars = 
      (TempVars) _tempVars;
    init(tempVars);

    // The eight-character bit prefix is written first, then rel's loaded value as toString gives
    // it.
    return String.format("01110011%s", rel.access().load().toString());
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

    // Uses Data.equals against a freshly built BIT 0, so the branch needs CF to hold exactly that
    // value.
    if (procElem.CF.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 0))) { 
      procElem.BRANCH.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1)); 
      // The one-byte displacement is widened with its sign, so rel -1 stores -1 at WORD width.
      procElem.NEXTPC.access().store(ru.galrivex.microtesk.model.data.Data.signExtend(TypeDefs.WORD, rel.access().load()));
    } else { 
      // Runs only when the test fails; only this path writes instruction_image_size.
      tempVars.instruction_image_size.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.SIZE, 2));
    }
  }
}
