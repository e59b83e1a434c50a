/*
 * Models a 16-bit or of an R16 register with an IMM16 immediate. action hands the OR and the flag
 * updates to or_proc_word, then copies the low 16 bits of the shared tmpw_res back into the
 * register and records an image size of 4. Info creates the bare op and registers Info_instruction
 * under "#root" to create it wrapped in an instruction. syntax prints "or reg, imm", and image
 * appends the register's image and then the immediate's to a fixed bit-string prefix.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.R16;

public final class or_r16i16 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "or_r16i16", or_r16i16.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
      // Info_instruction reads the same "op1" and "op2" names, so one argument map serves both
      // creation paths.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);

      return new or_r16i16(op1, op2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "or_r16i16", instruction.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);

      return new instruction(new or_r16i16(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final IMM16 op2;

  public or_r16i16(R16 op1, IMM16 op2) {
    // These checks are asserts, so they run only when assertions are enabled.
    assert R16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars temporaries = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars temporaries = (TempVars) tempVars;

    this.init(temporaries);

    return String.format(
      "or %s, %s",
      op1.syntax(temporaries),
      op2.syntax(temporaries)
    );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars temporaries = (TempVars) tempVars;

    this.init(temporaries);

    // The register's image bits come before the immediate's, in the same order as the arguments.
    return String.format(
      "1000000111001%s%s",
      op1.image(temporaries),
      op2.image(temporaries)
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temporaries = (TempVars) tempVars;

    this.init(temporaries);
    // Adding a WORD zero leaves each value unchanged, and the sums become the Immediates whose
    // WORD type or_proc_word asserts. execute must run first because it fills tmpw_res and sets
    // the flags.
    new or_proc_word(new Immediate(op1.access(pe, temporaries).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe, temporaries).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe, temporaries);
    // Only bits 15..0 go back to the register. For example, register 0x1200 with immediate 0x0034
    // stores 0x1234 and leaves ZF = 0 and SF = 0.
    op1.access(pe, temporaries).store(temporaries.tmpw_res.access().bitField(15, 0).load());
    // Records an image size of 4, compared with 2 for or_r16r16.
    temporaries.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
  }
}
