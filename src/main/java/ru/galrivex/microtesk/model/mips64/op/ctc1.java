/*
 * Copies bits 31..0 of the general register rt into bits 31..0 of the floating-point register fs.
 * INFO builds the bare op from a name-keyed map, and its shortcut builds the same op wrapped in
 * instruction. syntax renders "ctc1 rt, fs", and image renders the 32-bit binary word.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class ctc1 extends IsaPrimitive { 

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ctc1", ctc1.class, null);
      addArgument("rt", R.INFO); 
      addArgument("fs", FR.INFO); 
      // Registers Info_instruction under "#root", so the op can also be created already wrapped in
      // instruction, with the same two arguments.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      return new ctc1(rt, fs);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = 
    new Info();

   /* Shortcut(s) */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ctc1", instruction.class, null);
      addArgument("rt", R.INFO); 
      addArgument("fs", FR.INFO); 
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new ctc1(rt, fs));
    }
  }

  /* Arguments */ 
  public final R rt;
  public final FR fs;

  /* Constructors */ 
  public ctc1(R rt, FR fs) {
    assert(R.INFO.isSupported(rt));
    assert(FR.INFO.isSupported(fs));
    this.rt = rt;
    this.fs = fs;
  }

  /* Temporary variables initializer */
  @Override
  public void init(TemporaryVariables tempVars) {
    // init only casts, so a tempVars that is not a TempVars fails here with ClassCastException;
    // syntax, image and action each call it first.
    final TempVars vars = (TempVars) tempVars;
  }

  /* Disassembler */
  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder buffer = new StringBuilder();

    buffer.append(String.format("ctc1 "));
    buffer.append(rt.syntax(vars));
    buffer.append(", ");
    buffer.append(fs.syntax(vars));

    return buffer.toString();
  }

  /* Encoded image */
  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder buffer = new StringBuilder();

    // Eleven fixed bits, rt, fs and eleven zero bits make 32 characters. %5s pads a shorter
    // register image with spaces, so each image must already be five binary digits.
    buffer.append(String.format("01000100110%5s%5s00000000000", rt.image(vars), fs.image(vars)));

    return buffer.toString();
  }

  /* Core Actions */ 
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Only the low word is moved: this store addresses bits 31..0 of fs alone, and rt is read
    // before fs is written.
    fs.access(pe, vars).bitField(31, 0).store(rt.access(pe, vars).bitField(31, 0).load());
  }
}
