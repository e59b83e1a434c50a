/*
 * Models an instruction that adds two 8-bit register operands, each an R8. Info and
 * Info_instruction read op1 and op2 from a name-keyed map. Info returns a bare add_r8r8, while
 * Info_instruction wraps it in instruction and is registered as a shortcut under "#root". syntax
 * and image render the operands, and action performs the add on a PE through TempVars.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

@SuppressWarnings("all")
public final class add_r8r8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "add_r8r8",
        add_r8r8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
      // Lets the same operation be built directly as an instruction root, with identical operand
      // names and modes.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R8 op1 = (R8) getArgument("op1", arguments);
      final R8 op2 = (R8) getArgument("op2", arguments);
      return new add_r8r8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "add_r8r8",
        instruction.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R8 op1 = (R8) getArgument("op1", arguments);
      final R8 op2 = (R8) getArgument("op2", arguments);
      return new instruction(new add_r8r8(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  public add_r8r8(final R8 op1, final R8 op2) {
    // These checks run only when assertions are enabled; otherwise unsupported operands are
    // accepted unchecked.
    assert R8.INFO.isSupported(op1);
    assert R8.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;
    // Registers operands under the same names that both Info classes pass to getArgument.
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public String syntax(final TemporaryVariables c) {
    final TempVars ctx = (TempVars) c;
    return String.format("add %s, %s",
      op1.syntax(ctx), op2.syntax(ctx));
  }

  @Override
  public String image(final TemporaryVariables c) {
    final TempVars ctx = (TempVars) c;
    // The operand images follow the fixed bit prefix in op1, op2 order.
    return String.format("0000001011%s%s",
      op1.image(ctx), op2.image(ctx));
  }

  public void action(final ProcessingElement p, final TemporaryVariables c) {
    final PE pe = (PE) p;
    final TempVars ctx = (TempVars) c;
    // Each operand is loaded, added to an 8-bit zero, and wrapped as an Immediate for
    // add_proc_byte.
    new add_proc_byte(new Immediate(((op1.access(pe, ctx).load()).add(Data.valueOf(Type.CARD(8), 0)))), new Immediate(((op2.access(pe, ctx).load()).add(Data.valueOf(Type.CARD(8), 0))))).execute(pe, ctx);
    // Runs after add_proc_byte executes and writes bits 7..0 of ctx.tmpb_res into op1's location.
    ;{ (op1.access(pe, ctx)).store((((ctx.tmpb_res).access()).bitField(7, 0)).load()); }

    (ctx.instruction_image_size.access()).store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
