/*
 * Models a register-to-register multiply as one primitive. Info describes the three register
 * arguments and builds instances, either bare or wrapped in an instruction through its shortcut.
 * Each instance gives assembly text, an encoding string and an execution step, all of which only
 * read the three final register fields.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

@SuppressWarnings("fallthrough")
public final class mul extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    /**
     * The argument names registered here must match the ones create reads back and the ones the
     * constructor adds, because lookups go by name.
     */
    Info() { super(IsaPrimitiveKind.OP, "mul", mul.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // Registering Info_instruction under "#root" lets a caller build the operation already
      // wrapped in an instruction in one step.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      // Each cast throws ClassCastException if the map holds a primitive of another type under
      // that name.
      final X rd = (X)getArgument("rd", __args);
      final X rs1 = (X)getArgument("rs1", __args);
      final X rs2 = (X)getArgument("rs2", __args);
      return new mul(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "mul", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __args)
    {
      final X rd = (X)getArgument("rd", __args);
      final X rs1 = (X)getArgument("rs1", __args);
      final X rs2 = (X)getArgument("rs2", __args);
      return new instruction(new mul(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public mul(X rd, X rs1, X rs2)
  {
    // These checks run only when assertions are enabled; otherwise an unsupported register is
    // stored without complaint.
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert X.INFO.isSupported(rs2);

    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", this.rd);
    addArgument("rs1", this.rs1);
    addArgument("rs2", this.rs2);
  }

  @Override
  public String syntax(TemporaryVariables __temps)
  {
    final TempVars __v = (TempVars)__temps;
    return String.format(
        "mul %s, %s, %s",
        this.rd.syntax(__v),
        this.rs1.syntax(__v),
        this.rs2.syntax(__v)
        );
  }

  @Override
  public String image(TemporaryVariables __temps)
  {
        final TempVars __v = (TempVars)__temps;
        // Joins the pieces as funct7, rs2, rs1, funct3, rd and opcode, in the RISC-V R-type order.
        // Note that rs2 comes before rs1 here, the reverse of the order in syntax.
        return String.format(
            "0000001%s%s000%s0110011",
                    this.rs2.image(__v),
                    this.rs1.image(__v),
                    this.rd.image(__v));
  }

  public void action(ProcessingElement __pe, TemporaryVariables __temps)
  {
    final PE pe = (PE)__pe;
    final TempVars __v = (TempVars)__temps;

        // Java evaluates both source loads before store runs, so rd may name the same register as
        // rs1 or rs2 without corrupting an operand.
        this.rd.access(pe, __v).store(this.rs1.access(pe, __v).load().multiply(this.rs2.access(pe, __v).load()));

  }
}
