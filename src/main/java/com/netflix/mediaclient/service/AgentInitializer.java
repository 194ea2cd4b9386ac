/*
 * Checks and indexes the dependency graph of service agents before they start. The constructor
 * maps agents by name and builds a reverse index from each agent to the agents that depend on it.
 * validateDependencies then rejects self, missing and circular dependencies by depth-first walks.
 * getAgentsWithoutDependencies gives the agents that can start first, and getAlertDependents tells
 * which agents to notify when one finishes. The on-error agents form a separate set that must have
 * no dependencies.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgentInitializer {
    private final List<Agent> agentsToInitOnError = new ArrayList();
    private final Map<String, Agent> agentsByName = new HashMap();
    /**
     * Reverse index: the key is a dependency's name, the value is the agents that declared it.
     */
    private final Map<String, List<Agent>> alertDependents = new HashMap();
    /**
     * The agents on the current depth-first path of checkCircular; emptied after each top-level
     * check.
     */
    private List<Agent> visiting = new ArrayList();

    AgentInitializer(List<Agent> agents, List<Agent> aAgentsToInitOnError) {
        Log.d("nf_AgentInitializer", "Created %d...", Integer.valueOf(hashCode()));
        if (agents == null) {
            throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
        }
        Log.d("nf_AgentInitializer", "Agents to initialize: %d", Integer.valueOf(agents.size()));
        for (Agent agent : agents) {
            // Agents with the same name overwrite each other, so the last one in the list is kept.
            this.agentsByName.put(agent.getName(), agent);
        }
        // The on-error list must be non-null; an empty one is allowed and only logged.
        this.agentsToInitOnError.addAll(aAgentsToInitOnError);
        if (aAgentsToInitOnError.isEmpty()) {
            Log.e("nf_AgentInitializer", "No agents to initialize on error...");
        }
        // Indexing runs after the name map is complete, so a dependency can be declared before its
        // agent appears in the list.
        indexAlertDependencies(agents);
    }

    private void indexAlertDependencies(List<Agent> agents) {
        for (Agent agent : agents) {
            for (String alertDependencyName : agent.getDependencies()) {
                Agent dependency = this.agentsByName.get(alertDependencyName);
                if (dependency == null) {
                    throw new IllegalArgumentException("Service agent " + alertDependencyName + " is not found!");
                }
                // Example: if B declares a dependency on A, B is appended to the list stored under
                // A's name.
                this.alertDependents.computeIfAbsent(dependency.getName(), key -> new ArrayList<>()).add(agent);
                Log.d("nf_AgentInitializer", "Service %s added as alert dependency to service %s", agent.getName(), dependency.getName());
            }
        }
    }

    // Walks the dependencies of agent and fails when they lead back to agentName or to an agent already on the current path
    private void checkCircular(String agentName, Agent agent) {
        this.visiting.add(agent);
        for (String alertDependencyName : agent.getDependencies()) {
            // Example: for A depending on B and B depending on A, validateDependencies calls
            // checkCircular("A", B), and B's dependency "A" matches here.
            if (agentName.equalsIgnoreCase(alertDependencyName)) {
                throw new IllegalArgumentException("Agents " + agentName + " and " + agent.getName() + " has direct circular dependency! Fix it!");
            }
            Agent alertAgent = this.agentsByName.get(alertDependencyName);
            if (alertAgent == null) {
                throw new IllegalArgumentException("Check dependency list for service agent " + agent.getName() + ". It declares dependency on " + alertDependencyName + " and that service agent is not in service provider map!");
            } else if (this.visiting.contains(alertAgent)) {
                throw new IllegalArgumentException("You have circular dependency between " + alertAgent.getName() + " and " + agent.getName());
            } else {
                checkCircular(agentName, alertAgent);
            }
        }
        // Removing the agent on the way back lets shared dependencies be reached twice without
        // error: with A to B, A to C, B to D and C to D, D leaves the path after B's branch.
        this.visiting.remove(agent);
    }

    final boolean isAllInitialized() {
        for (Agent agent : this.agentsByName.values()) {
            // With no agents, the loop is skipped and the method returns true.
            if (!agent.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    final void validateDependencies() {
        for (Agent agent : this.agentsByName.values()) {
            String agentName = agent.getName();
            if (agent.getDependencies().isEmpty()) {
                Log.d("nf_AgentInitializer", "No dependency violations for agent %s", agentName);
            } else {
                for (String alertDependencyName : agent.getDependencies()) {
                    if (agentName.equalsIgnoreCase(alertDependencyName)) {
                        throw new IllegalArgumentException("Agent can not be dependent on itself!");
                    }
                    Agent alertAgent = this.agentsByName.get(alertDependencyName);
                    if (alertAgent == null) {
                        throw new IllegalArgumentException("Check dependency list for service agent " + agent.getName() + ". It declares dependency on " + alertDependencyName + " and that service agent is not in service provider map!");
                    }
                    checkCircular(agentName, alertAgent);
                    // The path is reset after each dependency's walk, so one walk never affects
                    // the next.
                    this.visiting.clear();
                }
            }
        }
    }

    final List<Agent> getAgentsToInitOnError() {
        return this.agentsToInitOnError;
    }

    final void validateAgentsToInitOnError() {
        for (Agent agent : this.agentsToInitOnError) {
            // Any dependency on an on-error agent fails the whole check.
            if (!agent.getDependencies().isEmpty()) {
                throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!");
            }
        }
    }

    public final List<Agent> getAgentsWithoutDependencies() {
        List<Agent> agentsWOAlrtDep = new ArrayList();
        for (Agent agent : this.agentsByName.values()) {
            // On-error agents are left out because they have their own list; the rest with no
            // dependencies are the ones that can start first.
            if (!this.agentsToInitOnError.contains(agent) && agent.getDependencies().isEmpty()) {
                agentsWOAlrtDep.add(agent);
            }
        }
        if (!agentsWOAlrtDep.isEmpty()) {
            return agentsWOAlrtDep;
        }
        throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
    }

    final List<Agent> getAlertDependents(String source) {
        if (source == null) {
            return Collections.emptyList();
        }
        List<Agent> resp = this.alertDependents.get(source);
        // Returns the stored list itself, not a copy, or an immutable empty list for a null or
        // unknown name.
        return resp != null ? resp : Collections.emptyList();
    }
}
